/*
 * Event name strings for the two steps of the PIN reset flow.
 */
package com.braroto.pinrecovery.utils.firebase

object AnalyticsEvents {
    //EVENTOS RESETEO PIN
    const val CMD_RESETEO_PIN_PASO1 = "CmdReseteoPinPaso1"
    const val CMD_RESETEO_PIN_PASO2 = "CmdReseteoPinPaso2"
}
