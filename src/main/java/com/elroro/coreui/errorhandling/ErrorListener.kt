package com.elroro.coreui.errorhandling

import com.elroro.coreui.base.BaseError

/**
 * The screen that shows an error the [ErrorHandler] takes on.
 */
interface ErrorListener {
    fun handlerError(error: BaseError)
}
