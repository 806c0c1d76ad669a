package com.zenrivan.subidagenerica.listener

/**
 * Actions on a document already chosen on the first upload screen: edit or delete it.
 */
interface OnEdicionInicioDocumentacionListener {
    fun onEditarClickListener()
    fun onEliminarClickListener()
}
