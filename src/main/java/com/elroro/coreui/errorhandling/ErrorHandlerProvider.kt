/*
 * A global mutable holder for one ErrorHandler, which stays null until some code assigns it.
 */
package com.elroro.coreui.errorhandling

object ErrorHandlerProvider {

    var INSTANCE: ErrorHandler? = null
}
