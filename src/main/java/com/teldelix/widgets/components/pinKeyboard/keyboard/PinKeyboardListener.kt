package com.teldelix.widgets.components.pinKeyboard.keyboard

/**
 * Receives the value of each pressed key: the digit, or -1 for the delete key.
 */
interface PinKeyboardListener {
    fun keyPressed(value: Int)
}
