/*
 * Checks whether a URI uses the app's internal deep-link scheme.
 */
package com.braroto.core.utils

import android.net.Uri

object UriUtils {

    fun isInternalDeeplink(uri: Uri) = uri.scheme == "braroto.card.pt"
}
