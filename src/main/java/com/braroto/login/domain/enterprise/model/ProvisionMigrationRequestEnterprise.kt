package com.braroto.login.domain.enterprise.model

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.domain.DeviceInfo

/**
 * The old app's user, the typed PIN and the old token, with the device values.
 */
class ProvisionMigrationRequestEnterprise(
    val user: String,
    val pin: String,
    val token: String,
    val language: String = NetworkIntegrator.getNetworkIntegration()?.appLocale ?: "",
    val rnd: String = System.currentTimeMillis().toString(),
    val deviceInfo: DeviceInfo
)
