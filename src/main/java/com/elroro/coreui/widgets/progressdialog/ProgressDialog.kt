package com.elroro.coreui.widgets.progressdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.elroro.R

/**
 * A wait dialog: a spinning progress bar with an optional title and description. A null text
 * hides its line.
 */
class ProgressDialog(
    context: Context,
    private val title: String?,
    private val description: String?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.operation_progress_dialog)
        showText(findViewById(R.id.titulo), title)
        showText(findViewById(R.id.textoProgreso), description)
    }

    private fun showText(view: TextView?, text: String?) {
        view?.text = text
        view?.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
