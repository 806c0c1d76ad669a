package com.alnezo.data.remote.mapper

import com.alnezo.data.remote.dto.ReinforcementSelectionDTO
import com.alnezo.domain.model.ReinforcementSelection

/**
 * Data Mapper
 *
 */
class DataMapper {
    companion object {
        fun transform(
            input: ReinforcementSelection,
            deviceId: String
        ): ReinforcementSelectionDTO {
            // Both fields are sent as whatever toString() returns, so renaming those values
            // changes the sent text; the permission fills reinforcementResponse.
            return ReinforcementSelectionDTO(
                actionResult = input.actionResult.toString(),
                reinforcementResponse = input.permission.toString(),
                deviceId = deviceId
            )
        }
    }
}
