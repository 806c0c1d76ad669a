/*
 * Serializable error holding the action to take, an optional popup and optional raw error data.
 */
package com.elroro.coreui.base

import com.braroto.abancanetwork.model.ModelAction
import java.io.Serializable
import java.util.Hashtable

open class BaseError(
    open val action: ModelAction.Acciones?,
    open val popup: PopupModel? = null,
    val error: Hashtable<String, Any>? = null
) : Serializable
