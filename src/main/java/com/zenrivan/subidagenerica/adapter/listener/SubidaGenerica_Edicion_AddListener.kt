package com.zenrivan.subidagenerica.adapter.listener

import com.zenrivan.subidadeficheros.model.PantallaObject

/**
 * Taps on the list of documents being edited.
 */
interface SubidaGenerica_Edicion_AddListener {
    fun onitemAddClickListener(position: Int)
    fun onitemRemoveClickListener(position: Int)
    fun onItemEdicionSeleccionadoClickListener(itemSeleccionado: PantallaObject)
    fun onAddDocumentoClickListener()
}
