package com.teldelix.widgets.utils

import android.content.Context
import android.preference.PreferenceManager

/**
 * High-contrast setting shared by the widgets and the screens that theme themselves with it.
 */
object AccessibilityUtils {

    const val CONTRAST_PREFERENCE = "AccessibilityUtils.CONTRAST_PREFERENCE"

    /** True when the user turned high contrast on (kept in the default shared preferences). */
    @JvmStatic
    fun checkIfContrast(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CONTRAST_PREFERENCE, false)
}
