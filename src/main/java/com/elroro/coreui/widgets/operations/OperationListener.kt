package com.elroro.coreui.widgets.operations

/**
 * Told which operation the user chose in an [OperationsAdapter].
 */
interface OperationListener {
    fun executeOperation(operation: OperationModel)
}
