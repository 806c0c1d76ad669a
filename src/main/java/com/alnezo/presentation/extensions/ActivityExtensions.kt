package com.alnezo.presentation.extensions

import android.app.Activity
import android.view.WindowManager

/**
 * Switches the activity's window between full screen and normal.
 */
fun Activity.toggleFullScreen() {
    val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
    if (window.attributes.flags and flag != 0) window.clearFlags(flag) else window.addFlags(flag)
}
