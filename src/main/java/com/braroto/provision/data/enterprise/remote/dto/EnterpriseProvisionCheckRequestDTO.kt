package com.braroto.provision.data.enterprise.remote.dto

import com.braroto.provision.data.common.DataRequestParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The enterprise check sends the user and the SMS code, with the same device fields as the init
 * request.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseProvisionCheckRequestDTO(
    @Json(name = "USUARIO")
    val user: String,
    @Json(name = "SMSOTP_VALOR")
    val smsOTP: String,
    @Json(name = "DEVICE_ID")
    val deviceID: String = DataRequestParams.DEVICE_ID,
    @Json(name = "RND")
    val rND: String = DataRequestParams.RND,
    @Json(name = "VERSION")
    val version: String = DataRequestParams.VERSION,
    @Json(name = "BUILD_VERSION")
    val buildVersion: String = DataRequestParams.BUILD_VERSION,
    @Json(name = "TERMINAL_ID")
    val terminalID: String = DataRequestParams.TERMINAL_ID,
    @Json(name = "PLATFORM")
    val platform: String = DataRequestParams.PLATFORM,
    @Json(name = "DEVNAME")
    val devName: String = DataRequestParams.DEVICE_NAME,
    @Json(name = "VENDOR")
    val vendor: String = DataRequestParams.VENDOR,
    @Json(name = "VARIANTE")
    val variant: String = DataRequestParams.VARIANT,
    @Json(name = "SW_VERSION")
    val softwareVersion: String = DataRequestParams.SOFT_VERSION,
    @Json(name = "IDIOMA")
    val language: String = DataRequestParams.LANG
)
