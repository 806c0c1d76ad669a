/*
 * Binds a layout src attribute to ImageView resources.
 */
package com.elroro.core.common

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object DataBindingAdapter {
    @JvmStatic
    @BindingAdapter("src")
    fun setImageViewResource(view: ImageView, resId: Int) {
        // -1 leaves the current image untouched.
        if (resId != -1) view.setImageResource(resId)
    }
}
