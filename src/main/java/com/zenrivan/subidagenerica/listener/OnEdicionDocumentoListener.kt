package com.zenrivan.subidagenerica.listener

/**
 * Actions on one attached document: delete, replace, rotate or view it.
 */
interface OnEdicionDocumentoListener {
    fun onEliminarClickListener()
    fun onReemplazarClickListener()
    fun onRotarClickListener()
    fun onVerPDFClickListener()
}
