/*
 * Identification request holder; pin, the notification fields, screen metrics and deviceInfo must
 * be passed, while the rest have defaults.
 */
package com.braroto.login.domain.enterprise.model

import com.braroto.login.domain.DeviceInfo
import com.elroro.coreutils.CoreUtils

/**
 * If cgid is omitted, construction reads the NACTIVA form from CoreUtils preferences and uses an
 * empty string when that is null.
 */
class IdentificationRequestEnterprise(
    val pin: String,
    val biometricAccess: Boolean? = null,
    var trusteerPinpointEventSend: String? = null,
    var trusteerPinpointEventID: String? = null,
    var suspiciousLibraries: List<String>? = null,
    val cgid: String = CoreUtils.preferences().getForm("NACTIVA") ?: "",
    val notificationAppId: String?,
    val notificationToken: String?,
    val supportedNotifications: ArrayList<String>?,
    var deviceDensity: String,
    var screenSize: String,
    val deviceInfo: DeviceInfo
)
