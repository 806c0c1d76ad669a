/*
 * Holds one detail row: optional icon, header, value and separator flag.
 */
package com.elroro.coreui.widgets.operationsuccess

data class OperationDetailModel(val icon: Int? = null, val header: String, val value: String, val line: Boolean? = false)
