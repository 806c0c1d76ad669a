/*
 * Sorts errors by the action they carry. Errors whose action is in a fixed set of four navigation
 * and exit actions go to the registered listener, and all others go back through the caller's
 * onFailureToHandle callback. The listener lives in a mutable field set by setListener.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.errorhandling.ErrorHandler
import com.elroro.coreui.errorhandling.ErrorListener

class ErrorHandlerProviderImpl: ErrorHandler {
    private val errorList = listOf(
        ModelAction.Acciones.BASE_SCREEN_ACTION,
        ModelAction.Acciones.PREVIOUS_SCREEN_ACTION,
        ModelAction.Acciones.EXIT_ACTION,
        ModelAction.Acciones.TIMEOUT_EXIT_ACTION
    )
    /**
     * Stays null until setListener runs; while it is null, errors that mustHandleError accepts
     * reach neither the listener nor onFailureToHandle.
     */
    private var errorListener: ErrorListener? = null

    override fun handleError(
        error: BaseError,
        onFailureToHandle: (BaseError) -> Unit
    ) {
        if (mustHandleError(error)) {
            errorListener?.handlerError(error)
        } else {
            onFailureToHandle(error)
        }
    }

    override fun mustHandleError(error: BaseError): Boolean {
        // Matches by equality, so EXIT_ACTION gives true, while any action outside the list,
        // including null, gives false.
        return errorList.contains(error.action)
    }

    override fun setListener(errorListener: ErrorListener) {
        this.errorListener = errorListener
    }

}
