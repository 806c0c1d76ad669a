/*
 * Gathers a particular-client login request's inputs: PIN, device and notification data, with
 * security fields left var so they can be set after construction.
 */
package com.braroto.login.domain.particular.model

import android.net.Uri
import com.braroto.login.domain.DeviceInfo

/**
 * authenticationMode defaults from biometricAccess, which is declared earlier: true gives
 * BIOMETRIC_ACCESS, while false or null gives PIN_ACCESS.
 */
class IdentificationRequestParticular (
    val pin: String,
    val biometricAccess: Boolean? = null,
    var trusteerPinpointEventSend: String? = null,
    var trusteerPinpointEventID: String? = null,
    var deviceInfo: Map<String, Any>? = null,
    var suspiciousLibraries: List<String>? = null,
    var permissionStates: List<PermissionState>? = null,

    var actualDeviceInfo: DeviceInfo,
    val netConfiguration: String = "MOBILE_NETWORK",
    val notificationAvailable: String = "S",
    val favoritesVersion: String = "2",
    val notificationToken: String,
    val notificationAppId: String,
    val supportedNotification: List<String>?,
    val authenticationMode: String = if (biometricAccess == true) "BIOMETRIC_ACCESS" else "PIN_ACCESS",
    val token: String,
    var app2appLink: Uri? = null
)
