/*
 * Builds the JSON request body that sends a PIN and token together with app build, device,
 * notification, authentication, permission and security-signal fields. Moshi's generated adapter
 * writes each property under the key in its @Json annotation, so renaming a property keeps the
 * wire format but editing a key string changes it.
 */
package com.braroto.login.data.particular.remote.dto

import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable properties are left out when null unless the Moshi instance serializes nulls. Reading
 * JSON that lacks any non-null String field fails with a JsonDataException. Each deviceInfo value
 * is written with Moshi's adapter for that value's runtime type.
 */
@JsonClass(generateAdapter = true)
data class IdentificationParticularRequestDTO(
    @Json(name = "PIN")
    val pin: String,
    @Json(name = "VERSION")
    val version: String,
    @Json(name = "BUILD_VERSION")
    val buildVersion: String,
    @Json(name = "VARIANTE")
    val variant: String,
    @Json(name = "NETCONF")
    val netConfiguration: String,
    @Json(name = "DEVNAME")
    val devName: String,
    @Json(name = "VENDOR")
    val vendor: String,
    @Json(name = "PLATFORM")
    val platform: String,
    @Json(name = "SW_VERSION")
    val swVersion: String,
    @Json(name = "TERMINAL_ID")
    val terminalId: String,
    @Json(name = "ANDROID_DEVICE_OS_VERSION")
    val androidDeviceOSVersion: String,
    @Json(name = "NOTIFICACIONES_HABILITADAS")
    val notificationAvailable: String,
    @Json(name = "FAVORITOS_VERSION")
    val favoritesVersion: String,
    @Json(name = "NOTIFICATION_TOKEN")
    val notificationToken: String,
    @Json(name = "NOTIFICATION_APP_ID")
    val notificationAppId: String,
    @Json(name = "SUPPORTED_NOTIFICATIONS")
    val supportedNotification: List<String>?,
    @Json(name = "AUTH_MODE")
    val authenticationMode: String,
    @Json(name = "ACCESSIBILITY_MODE")
    val accessibilityMode: String?,
    @Json(name = "TOKEN")
    val token: String,
    @Json(name = "TRUSTEER_PINPOINT_EVENT_SEND")
    val trusteerPinpointEventSend: String?,
    @Json(name = "TRUSTEER_PINPOINT_EVENT_ID")
    val trusteerPinpointEventID: String?,
    @Json(name = "DEVICE_INFO")
    val deviceInfo: Map<String, Any>?,
    @Json(name = "SUSPICIOUS_LIBRARIES")
    val suspiciousLibraries: List<String>?,
    @Json(name = "ESTADOS_PERMISOS")
    val permissionStates: PermissionStatesDTO?,
    @Json(name = "APP2APP_AUTH_URL")
    val app2appUrl: String?
)
