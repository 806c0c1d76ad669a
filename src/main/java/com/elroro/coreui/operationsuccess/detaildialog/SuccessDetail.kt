package com.elroro.coreui.operationsuccess.detaildialog

/**
 * One line of a success detail: an optional icon, a title, a value and an optional separator.
 */
interface SuccessDetail {
    val iconResource: Int?
    val title: String
    val value: String
    val line: Boolean
}
