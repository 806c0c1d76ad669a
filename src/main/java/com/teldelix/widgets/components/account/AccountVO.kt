/*
 * Serializable data for one account row: its line texts, an optional profile icon URL, an isFrom
 * flag and an AccountState, which defaults to EMPTY_ALL.
 */
package com.teldelix.widgets.components.account

import java.io.Serializable

class AccountVO(
    val profileIconUrl: String? = null,
    val secondLineText: String? = "",
    val subSecondLineText: String? = "",
    val thirdLineText: String? = "",
    val isFrom: Boolean = true,
    val typeAccount: AccountState? = AccountState.EMPTY_ALL
) : Serializable
