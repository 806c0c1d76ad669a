package com.alnezo.domain.contract

import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.Result

/**
 * Repositories the use cases of the permissions library depend on.
 */
interface DomainContract {
    interface SendReinforcementSelectionRepository {
        fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<Any>
    }
}
