/*
 * Callback for PinKeyboard that receives the integer taken from each tapped key's tag.
 */
package com.braroto.core.ui.widgets.pinkeyboard

interface PinKeyboardListener {
    fun keyPressed(value: Int)
}
