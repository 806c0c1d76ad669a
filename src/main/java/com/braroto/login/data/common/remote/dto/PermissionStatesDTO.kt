package com.braroto.login.data.common.remote.dto

import com.braroto.login.data.common.LoginRequestName
import com.squareup.moshi.Json

/**
 * The state of each permission the app asks for, sent with the login (PERMITIDO, DENEGADO or
 * DESCONOCIDO).
 */
data class PermissionStatesDTO(
    @Json(name = LoginRequestName.CAMERA) val camera: String? = null,
    @Json(name = LoginRequestName.GALLERY) val gallery: String? = null,
    @Json(name = LoginRequestName.CONTACTS) val contacts: String? = null,
    @Json(name = LoginRequestName.MICROPHONE) val microphone: String? = null,
    @Json(name = LoginRequestName.NOTIFICATIONS) val notifications: String? = null,
    @Json(name = LoginRequestName.LOCATION) val location: String? = null
)
