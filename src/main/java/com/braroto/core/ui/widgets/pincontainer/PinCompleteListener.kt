/*
 * Callback that receives the entered PIN digits and a flag saying whether entry is complete.
 */
package com.braroto.core.ui.widgets.pincontainer

interface PinCompleteListener {

    fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean)
}
