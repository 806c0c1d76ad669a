/*
 * Returns the fixed primary or red button drawable, choosing the contrast variant whenever
 * AccessibilityUtils.checkIfContrast returns true for the context.
 */
package com.elroro.coreutils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.elroro.R
import com.teldelix.widgets.utils.AccessibilityUtils

object DrawableUtils {
    /**
     * The result is nullable because ContextCompat.getDrawable can return null.
     */
    fun getFixedButtonPrimary(context: Context): Drawable? =
        if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getDrawable(
                context,
                R.drawable.braroto_fixed_button_primary,
            )
        } else {
            ContextCompat.getDrawable(context, R.drawable.braroto_fixed_button_primary_contrast)
        }

    /**
     * This makes the same choice as the primary button, using the red pair of drawables.
     */
    fun getFixedButtonRed(context: Context): Drawable? =
        if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getDrawable(
                context,
                R.drawable.braroto_fixed_button_red,
            )
        } else {
            ContextCompat.getDrawable(context, R.drawable.braroto_fixed_button_red_contrast)
        }
}
