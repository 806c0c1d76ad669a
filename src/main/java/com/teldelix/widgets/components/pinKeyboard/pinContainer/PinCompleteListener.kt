package com.teldelix.widgets.components.pinKeyboard.pinContainer

interface PinCompleteListener {

    /**
     * Called with the entered pin when it reaches the container's limit (isComplete true) and
     * with the emptied pin when it is reset (isComplete false).
     */
    fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean)
}
