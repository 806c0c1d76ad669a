/*
 * Describes the identification request body as a Moshi-mapped data class. Each property is read
 * from and written to the JSON key in its @Json annotation, so renaming a Kotlin property leaves
 * the wire format unchanged, while editing a key string changes it.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json

/**
 * The two trusteer properties are vars with null defaults, so callers may leave them out and set
 * them after construction. Every other nullable property must still be passed, even if only as
 * null.
 */
data class IdentificationRequestEnterpriseDTO(
        @Json(name = "PIN") val pin: String,
        @Json(name = "CGID") val cgid: String,
        @Json(name = "DEVICE_ID") val deviceId: String,
        @Json(name = "VENDOR_DEVICE_ID") val vendorDeviceId: String,
        @Json(name = "PLATFORM") val platform: String,
        @Json(name = "APP_VERSION") val appVersion: String,
        @Json(name = "SW_VERSION") val swVersion: String?,
        @Json(name = "VARIANTE") val variant: String?,
        @Json(name = "NOTIFICATION_APP_ID") val notificationAppId: String?,
        @Json(name = "NOTIFICATION_TOKEN") val notificationToken: String?,
        @Json(name = "SUPPORTED_NOTIFICATIONS") val supportedNotifications: List<String>?,
        @Json(name = "TRUSTEER_PINPOINT_EVENT_SEND") var trusteerPinpointEventSend: String? = null,
        @Json(name = "TRUSTEER_PINPOINT_EVENT_ID") var trusteerPinpointEventID: String? = null,
        @Json(name = "DEVNAME") val devName: String,
        @Json(name = "DEVICE_INFO") val deviceInfo: Map<String, Any>,
        @Json(name = "AUTH_MODE") val authenticationMode: String,
        @Json(name = "TAM_PANTALLA") val screenSize: String,
        @Json(name = "ANDROID_DEVICE_DENSITY") val deviceDensity: String,
        @Json(name = "SUSPICIOUS_LIBRARIES") val suspiciousLibraries: List<String>?
)
