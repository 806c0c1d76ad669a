package com.braroto.login.data.enterprise.remote.dto

import com.braroto.login.data.common.LoginRequestName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moves an enterprise user of the old app to this one: the old user, PIN and token with the
 * device values.
 */
@JsonClass(generateAdapter = true)
data class ProvisionMigrationRequestEnterpriseDTO(
    @Json(name = LoginRequestName.USER) val user: String,
    @Json(name = LoginRequestName.PIN) val pin: String,
    @Json(name = LoginRequestName.TOKEN) val token: String,
    @Json(name = LoginRequestName.BUILD_VERSION) val buildVersion: String,
    @Json(name = LoginRequestName.VENDOR) val vendor: String,
    @Json(name = LoginRequestName.DEVICE_ID) val deviceId: String,
    @Json(name = LoginRequestName.LANGUAGE) val language: String,
    @Json(name = LoginRequestName.RND) val random: String,
    @Json(name = LoginRequestName.SW_VERSION) val swVersion: String,
    @Json(name = LoginRequestName.TERMINAL_ID) val deviceIdC: String,
    @Json(name = LoginRequestName.VENDOR_DEVICE_ID) val vendorC: String,
    @Json(name = LoginRequestName.APP_VERSION) val appVersion: String
)
