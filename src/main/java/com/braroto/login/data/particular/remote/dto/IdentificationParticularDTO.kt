/*
 * Holds a JSON response whose uppercase keys map to Kotlin properties through Moshi's generated
 * adapter. Each property has a default, so a missing key becomes an empty string, an empty
 * collection, false or null instead of failing the parse. Nested records stay untyped maps, and
 * the code that reads them casts each entry itself.
 */
package com.braroto.login.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The star-projected maps keep nested values untyped, so every read needs a cast. The JSON must
 * send booleans for the two Boolean fields, while the manager flag arrives as a string.
 */
@JsonClass(generateAdapter = true)
data class IdentificationParticularDTO(
    @Json(name="RESULTADO") val result: String = "",
    @Json(name="ID_CLIENTE") val clientId: String = "",
    @Json(name="NOMBRE_USUARIO") val userName: String = "",
    @Json(name="FAVORITOS") val favoritesMap: List<Map<*,*>> = emptyList(),
    @Json(name="CUENTAS") val accountsMap: List<Map<*,*>> = emptyList(),
    @Json(name="TARJETAS") val cardsMap: List<Map<*,*>> = emptyList(),
    @Json(name="PRESTAMOS") val loansMap: List<Map<*,*>> = emptyList(),
    @Json(name="VALORES") val investmentsMap: List<Map<*,*>> = emptyList(),
    @Json(name="PUBLICIDAD") val advertisingMap: Map<String,String> = mutableMapOf(),
    @Json(name="URL_CAMPANA_INTERNA") val urlInternalCampaign: String? = null,
    @Json(name="PARAMETROS") val params: Map<*,*> = mapOf<Any,Any>(),
    @Json(name = "NOMBRE_CLIENTE") val clientName: String = "",
    @Json(name = "FECHA_ULTIMO_ACCESO") val lastAccessDate: String = "",
    @Json(name = "CAMBIO_PIN_OBLIGATORIO") val forcePinChange: Boolean = false,
    @Json(name = "PIN_TOKEN") val pinToken: String = "",
    @Json(name = "TIENE_GESTOR") val hasManager: String = "",
    @Json(name = "READ_ONLY_MODE") val readMode: Boolean = false,
    @Json(name = "APP2APP_ERROR_REDIRECT_URL") val app2appErrorRedirectUrl: String? = null,
    @Json(name = "APP2APP_INFO") val app2appInfo: Map<*,*>? = null,
)
