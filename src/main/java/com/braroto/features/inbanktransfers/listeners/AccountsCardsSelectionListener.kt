/*
 * Callback that receives one chosen TransferibleModel through select.
 */
package com.braroto.features.inbanktransfers.listeners

import com.braroto.features.inbanktransfers.models.TransferibleModel

interface AccountsCardsSelectionListener {
    fun select(choice: TransferibleModel)
}
