package com.elroro.coreui.widgets.pincontainer

/**
 * Told by a [PinContainer] when its PIN reaches the full length, and when it is reset.
 */
interface PinCompleteListener {
    fun pinCompleted(pin: List<Int>, isCompleted: Boolean)
}
