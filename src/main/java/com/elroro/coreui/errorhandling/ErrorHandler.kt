package com.elroro.coreui.errorhandling

import com.elroro.coreui.base.BaseError

/**
 * Decides which errors are handled for every screen ([mustHandleError]) and hands those to the
 * current [ErrorListener]; the others go back through onFailureToHandled.
 */
interface ErrorHandler {
    fun handleError(error: BaseError, onFailureToHandled: (BaseError) -> Unit)

    fun mustHandleError(error: BaseError): Boolean

    fun setListener(errorListener: ErrorListener)
}
