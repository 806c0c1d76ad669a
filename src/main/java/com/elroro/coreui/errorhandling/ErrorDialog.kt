/*
 * An alert dialog that inflates the error layout and, when shown, can fill in a Lottie animation
 * and the popup's title and text.
 */
package com.elroro.coreui.errorhandling

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elroro.R
import com.elroro.coreui.base.PopupModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

class ErrorDialog(internal val context: Context, val popup: PopupModel? = null) : AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_error)
    }

    fun show(composition: LottieComposition?) {
        // Showing first triggers onCreate and its setContentView, so the views looked up below are
        // in place.
        show()

        composition?.let { findViewById<LottieAnimationView>(R.id.lavError)?.setComposition(it) }
        popup?.let {
            // Popup fields that are null or empty keep the layout's own text.
            if (!it.popupText.isNullOrEmpty()) findViewById<TextView>(R.id.tvText)?.text = it.popupText
            if (!it.popupTitle.isNullOrEmpty()) findViewById<TextView>(R.id.tvTitle)?.text = it.popupTitle
        }
    }
}
