/*
 * Plain SuccessDetail implementation, defaulting to no icon and no separator line.
 */
package com.elroro.coreui.operationsuccess.detaildialog

class AnySuccessDetail(
    override val iconResource: Int? = null,
    override val title: String,
    override val value: String,
    override val line: Boolean = false
) : SuccessDetail
