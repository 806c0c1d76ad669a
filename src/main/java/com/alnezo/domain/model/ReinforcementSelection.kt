/*
 * Pairs the permission a choice concerns with the action the user picked.
 */
package com.alnezo.domain.model

data class ReinforcementSelection(
    val actionResult: ActionResult,
    val permission: Permission
)
