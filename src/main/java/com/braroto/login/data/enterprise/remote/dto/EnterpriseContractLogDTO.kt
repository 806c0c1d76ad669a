package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to the contract statistics sent after an enterprise login; its generated adapter is
 * EnterpriseContractLogDTOJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseContractLogDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "FECHA_ULTIMO_ACCESO") val dateLastAccess: String,
    @Json(name = "HORA_ULTIMO_ACCESO") val datetimeLastAccess: String,
    @Json(name = "NUM_MENSAJES_SIN_LEER") val unreadMessages: String,
    @Json(name = "MOSTRAR_NUM_MENSAJES_SIN_LEER") val showUnreadMessages: String,
    @Json(name = "PUBLICIDAD") val advertising: AdvertisingDTO? = null,
    @Json(name = "URL_CAMPANA_INTERNA") val internalCampaignUrl: String? = null
)
