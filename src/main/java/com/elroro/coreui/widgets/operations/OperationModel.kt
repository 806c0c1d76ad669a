/*
 * Describes one operation entry: an optional icon and background, a display name, the Intent it
 * carries, and a read-only flag that defaults to false.
 */
package com.elroro.coreui.widgets.operations

import android.content.Intent
import android.graphics.drawable.Drawable

data class OperationModel(
        val icon: Int? = null,
        val background: Drawable? = null,
        val operationName: String,
        val action: Intent,
        val readOnly: Boolean = false
)
