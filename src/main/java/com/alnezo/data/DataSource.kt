package com.alnezo.data

import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.Result

/**
 * Source the reinforcement selection is sent to.
 */
interface DataSource {
    fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<Any>
}
