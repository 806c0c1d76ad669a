/*
 * Splits network failures into the sealed subtypes Business, Generic, Host and Device, each
 * holding an optional action, optional popup and optional string-keyed data. The action and popup
 * are passed up to BaseError. Only Device gives its action a default. The companion holds string
 * codes for kinds of error.
 */
package com.elroro.coreui.base

import com.braroto.abancanetwork.model.ModelAction
import java.util.Hashtable

/**
 * Each subtype overrides these three properties and forwards them here, so BaseError receives the
 * same action and popup.
 */
sealed class NetworkError(override open val action: ModelAction.Acciones?, override open val popup: PopupModel?, open val data: Hashtable<String, Any>?) : BaseError(action, popup) {

    open class Business(override val action: ModelAction.Acciones?, override val popup: PopupModel? = null, override val data: Hashtable<String, Any>? = null) : NetworkError(action, popup, data)

    open class Generic(override val action: ModelAction.Acciones?, override val popup: PopupModel? = null, override val data: Hashtable<String, Any>? = null) : NetworkError(action, popup, data)

    data class Host(override val action: ModelAction.Acciones?, override val popup: PopupModel? = null, override val data: Hashtable<String, Any>? = null) : NetworkError(action, popup, data)

    /**
     * A Device error built without an action returns to the base screen.
     */
    data class Device(override val action: ModelAction.Acciones? = ModelAction.Acciones.BASE_SCREEN_ACTION,
                      override val popup: PopupModel? = null,
                      override val data: Hashtable<String, Any>? = null) : NetworkError(action, popup, data)

    companion object {
        const val KO_ERROR_GATEWAY = "KO_ERROR_GATEWAY"
        const val KO_ERROR_HOST = "KO_ERROR_HOST"
        const val KO_BUSINESS_ERROR = "KO_ERROR_NEGOCIO"
        const val KO_DATOS_ENTRADA_INCORRECTOS = "KO_DATOS_ENTRADA_INCORRECTOS"
    }
}
