package com.teldelix.widgets.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.R

/**
 * Brand colours of the widgets; with high contrast on they resolve to the darker shade.
 */
object ColorUtils {

    @JvmStatic
    fun getBrarotoBlue(context: Context): Int = ContextCompat.getColor(context,
        if (AccessibilityUtils.checkIfContrast(context)) R.color.braroto_blue_xdark else R.color.braroto_blue)

    @JvmStatic
    fun getBrarotoRed(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_red)
}
