/*
 * Holds a popup's optional title and text as a serializable value.
 */
package com.elroro.coreui.base

import java.io.Serializable

data class PopupModel(
        val popupTitle: String?,
        val popupText: String?
) : Serializable {
    companion object {
        const val POPUP_TITLE = "POPUP_TITULO"
        const val POPUP_TEXTO = "POPUP_TEXTO"
    }
}
