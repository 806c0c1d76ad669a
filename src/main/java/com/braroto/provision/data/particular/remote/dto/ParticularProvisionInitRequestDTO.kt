/*
 * Holds the JSON body that starts a particular provision. The caller supplies only alias and PIN,
 * and every other field falls back to a DataRequestParams value or a literal, so two arguments are
 * enough to build a full request.
 */
package com.braroto.provision.data.particular.remote.dto

import com.braroto.provision.data.common.DataRequestParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticularProvisionInitRequestDTO(
    @Json(name = "ALIAS")
    val alias: String,
    @Json(name = "PIN")
    val PIN: String,
    // Device data defaults come from DataRequestParams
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
    val devName: String = DataRequestParams.DEVICE_ID,
    @Json(name = "VENDOR")
    val vendor: String = DataRequestParams.VENDOR,
    @Json(name = "VARIANTE")
    val variant: String = DataRequestParams.VARIANT,
    @Json(name = "SW_VERSION")
    val softwareVersion: String = DataRequestParams.SOFT_VERSION,
    @Json(name = "IDIOMA")
    val language: String = DataRequestParams.LANG,
    @Json(name = "SUSPICIOUS_LIBRARIES")
    val suspiciousLib: List<String>? = DataRequestParams.SUSPICIOUS_LIBRARIES,
    @Json(name = "SMS")
    val SMS: String? = "SI"

)
