/*
 * Outcome type: Response carries data; Error carries an optional BaseError.
 */
package com.elroro.core

import com.elroro.coreui.base.BaseError

sealed class Result<out T> {
    class Response<out T : Any>(val data: T) : Result<T>()
    class Error(val error: BaseError? = null) : Result<Nothing>()
}
