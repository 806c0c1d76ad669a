/*
 * Supplies a data-binding adapter for the isVisible attribute that shows a view only when the
 * bound value is true.
 */
package com.elroro.coreutils

import android.view.View
import androidx.databinding.BindingAdapter

object BindingUtils {

    @BindingAdapter("isVisible")
    @JvmStatic
    fun setIsVisible(view: View, visible: Boolean?) {
        // Null and false both give GONE, so the view is hidden and takes no space in the layout.
        view.visibility =
            if (visible != null && visible == true) View.VISIBLE else View.GONE
    }

}
