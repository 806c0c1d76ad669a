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
            // changes the sent text.
            return ReinforcementSelectionDTO(
                result = input.actionResult.toString(),
                permission = input.permission.toString(),
                deviceId = deviceId
            )
        }
    }
}
