package com.zenrivan.subidagenerica.adapter.listener

/**
 * A document of the first upload screen was tapped.
 */
interface SubidaGenerica_inicio_DocumentosListener {
    fun onDocumentoClickListener(position: Int)
}
