/*
 * Builds a PopupModel from a response table. An explicit POPUP_TITULO or POPUP_TEXTO entry takes
 * priority; otherwise the title and subtitle come through ErrorUtils from the nested PANTALLA
 * table.
 */
package com.elroro.coreutils.extensions

import com.elroro.coreui.base.PopupModel
import com.elroro.core.utils.ErrorUtils
import java.util.Hashtable

fun extractPopup(ht: Hashtable<String, Any?>, extractSubtitle: Boolean = true): PopupModel {
    val info = ht
    val errorValues: Hashtable<String, String>? = info["PANTALLA"] as? Hashtable<String, String>
    val title =
        if (info.containsKey("POPUP_TITULO")) info["POPUP_TITULO"] as? String else errorValues?.let { ErrorUtils.extractTitle(it) }
    // When extractSubtitle is false, the subtitle is an empty string, not null; a missing key with
    // no PANTALLA table gives null.
    val subtitle = if (extractSubtitle) {
        when {
            info.containsKey("POPUP_TEXTO") -> info["POPUP_TEXTO"] as? String
            else -> errorValues?.let { ErrorUtils.extractSubtitle(it) }
        }
    } else ""
    return PopupModel(title, subtitle)
}
