package com.elroro.coreui.widgets.operations

/**
 * Click handler of one operation row (item_operation's handler variable).
 */
interface OperationClickHandler {
    fun onClick(operation: OperationModel)
}
