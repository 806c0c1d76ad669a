/*
 * Implements the domain's send-selection repository contract by passing each call straight to the
 * injected DataSource and returning its Result unchanged, with no mapping here.
 */
package com.alnezo.data.repository

import com.alnezo.data.DataSource
import com.alnezo.domain.contract.DomainContract
import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.Result

internal class SendReinforcementSelectionRepositoryImpl(private val remoteDataSource: DataSource) :
    DomainContract.SendReinforcementSelectionRepository {

    override fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<Any> {
        return remoteDataSource.sendSelection(selection, deviceId)
    }

}
