package com.zenrivan.subidagenerica.listener

/**
 * The rotated image has been stored.
 */
interface OnRotateImageFinishListener {
    fun onFinishRotate()
}
