package com.elroro.coreui.widgets.pinkeyboard

/**
 * Receives each key pressed on a [PinKeyboard] as the integer the key shows.
 */
interface PinKeyboardListener {
    fun keyPressed(value: Int)
}
