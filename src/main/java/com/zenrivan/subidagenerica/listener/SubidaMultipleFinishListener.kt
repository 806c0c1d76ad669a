package com.zenrivan.subidagenerica.listener

/**
 * End of an upload or server step, and whether it went well.
 */
interface SubidaMultipleFinishListener {
    fun onFinishListener(exito: Boolean)
}
