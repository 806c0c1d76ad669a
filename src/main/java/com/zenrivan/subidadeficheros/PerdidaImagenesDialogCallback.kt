package com.zenrivan.subidadeficheros

import com.elroro.utils.DialogUtils
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener

/**
 * Answer of the "images will be lost" dialog: confirming calls onYesButton, cancelling onNoButton.
 */
class PerdidaImagenesDialogCallback(private val listener: OnGestionPerdidaImagenesListener) :
    DialogUtils.DialogOkCancelAcceptor {

    override fun onDialogPress(OK: Boolean) {
        if (OK) listener.onYesButton() else listener.onNoButton()
    }
}
