/*
 * Holds the granted and denied PermissionVO lists from a multi-permission request as one
 * Serializable value.
 */
package com.alnezo

import com.alnezo.presentation.model.PermissionVO
import java.io.Serializable

data class MultiplePermissionResponse(
    val grantedList: List<PermissionVO>,
    val deniedList: List<PermissionVO>
) : Serializable
