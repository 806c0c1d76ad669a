/*
 * Builds a PopupModel from a response table. Each text is taken from the top level first, then
 * from the PANTALLA screen table, and last from what ErrorUtils reads from that screen.
 */
package com.elroro.core.modelaction

import com.elroro.core.utils.ErrorUtils
import com.elroro.coreui.base.PopupModel
import java.util.Hashtable

fun extractPopup(ht: Hashtable<String, Any>, extractSubtitle: Boolean = true): PopupModel {
    // A PANTALLA entry that is not a Hashtable is treated as absent.
    @Suppress("UNCHECKED_CAST")
    val screen: Hashtable<String, String>? = (ht["PANTALLA"] as? Hashtable<String, String>)

    var title = extractValue(ht, screen, "POPUP_TITULO")
    if (title == null && screen != null) {
        title = ErrorUtils.extractTitle(screen)
    }
    var subtitle: String? = null
    if (extractSubtitle) {
        subtitle = extractValue(ht, screen, "POPUP_TEXTO")
        if (subtitle == null && screen != null) {
            subtitle = ErrorUtils.extractSubtitle(screen)
        }
    } else if (screen != null && ErrorUtils.extractErrorDevice(screen)) {
        return PopupModel(title, null)
    }
    return PopupModel(title, subtitle)
}

private fun extractValue(
        ht: Hashtable<String, Any>,
        screen: Hashtable<String, String>?,
        key: String): String? {
    // A top-level value wins over the screen's and is cast to String, so a non-string value there
    // throws.
    return if (ht.containsKey(key)) {
        ht[key] as String
    } else if (screen != null) {
        if (screen.containsKey(key)) {
            screen[key]
        } else null
    } else null
}
