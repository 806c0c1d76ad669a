package com.zenrivan.subidadeficheros.listener

/**
 * Answer to the warning that the images taken so far will be lost.
 */
interface OnGestionPerdidaImagenesListener {
    fun onYesButton()
    fun onNoButton()
}
