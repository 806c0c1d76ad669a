/*
 * Defines an open error type whose BaseError action is always PREVIOUS_SCREEN_ACTION.
 */
package com.elroro.coreui.base

import com.braroto.abancanetwork.model.ModelAction

open class DomainError: BaseError(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION)
