package com.braroto.login.domain

/**
 * The device and app values every login request carries, read once from the LoginProvider.
 */
data class DeviceInfo(
    val deviceUUID: String,
    val appVersion: String,
    val systemVersion: String,
    val manufacturer: String,
    val housingOv: String
)
