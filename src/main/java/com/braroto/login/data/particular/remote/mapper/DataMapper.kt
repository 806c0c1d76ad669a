/*
 * Converts between the particular-login domain models and their wire DTOs using extension and
 * top-level functions. The outgoing request merges the user's typed fields, the DeviceInfo values,
 * fixed LoginRequestParam constants and Build.MODEL. Both version and swVersion are taken from
 * appVersion, and accessibilityMode is always sent as null. Its permission list goes through
 * List<PermissionState>.transform. The incoming DTO is copied into IdentificationParticular, and
 * transformApp2AppInfo then uses toHashtable and toWire to turn that model's app2appInfo map, or
 * an empty map when it is null, into the nested Hashtable and Vector structure that App2AppInfoVO
 * is built from.
 */
package com.braroto.login.data.particular.remote.mapper

import android.os.Build
import com.alnezo.domain.Permission
import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.data.common.LoginRequestParam
import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.braroto.login.data.particular.remote.dto.IdentificationParticularDTO
import com.braroto.login.data.particular.remote.dto.IdentificationParticularRequestDTO
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.domain.particular.model.State
import java.util.Hashtable
import java.util.Vector

/**
 * The login request on the wire: the typed values, then the device values of DeviceInfo.
 */
fun IdentificationRequestParticular.transform() = IdentificationParticularRequestDTO(
    pin = pin,
    version = actualDeviceInfo.appVersion,
    buildVersion = actualDeviceInfo.housingOv,
    variant = LoginRequestParam.VARIANT,
    netConfiguration = netConfiguration,
    devName = Build.MODEL ?: "",
    vendor = actualDeviceInfo.manufacturer,
    platform = LoginRequestParam.PLATFORM,
    swVersion = actualDeviceInfo.appVersion,
    terminalId = actualDeviceInfo.deviceUUID,
    androidDeviceOSVersion = actualDeviceInfo.systemVersion,
    notificationAvailable = notificationAvailable,
    favoritesVersion = favoritesVersion,
    notificationToken = notificationToken,
    notificationAppId = notificationAppId,
    supportedNotification = supportedNotification,
    authenticationMode = authenticationMode,
    accessibilityMode = null,
    token = token,
    trusteerPinpointEventSend = trusteerPinpointEventSend,
    trusteerPinpointEventID = trusteerPinpointEventID,
    deviceInfo = deviceInfo,
    suspiciousLibraries = suspiciousLibraries,
    permissionStates = permissionStates?.transform(),
    app2appUrl = app2appLink?.toString()
)

/**
 * Each permission's state under its wire name; permissions the list lacks stay out.
 */
fun List<PermissionState>.transform(): PermissionStatesDTO {
    // lastOrNull matches on the name string, so when one permission has two entries the later one
    // wins: [CAMERA GRANTED, CAMERA DENIED] gives camera the DENIED constant, and no match gives
    // null.
    fun stateOf(permission: Permission): String? = lastOrNull { it.name == permission.name }?.let {
        // The state is compared as a string with the State enum names; any other string falls
        // through to UNKNOWN.
        when (it.state) {
            State.GRANTED.name -> LoginRequestParam.GRANTED
            State.DENIED.name -> LoginRequestParam.DENIED
            else -> LoginRequestParam.UNKNOWN
        }
    }
    // Entries named after none of the six permissions are ignored, and an empty list gives null in
    // all six fields.
    return PermissionStatesDTO(
        camera = stateOf(Permission.CAMERA),
        gallery = stateOf(Permission.GALLERY),
        contacts = stateOf(Permission.CONTACTS),
        microphone = stateOf(Permission.MICROPHONE),
        notifications = stateOf(Permission.NOTIFICATIONS),
        location = stateOf(Permission.LOCATION)
    )
}

/**
 * Copies the answer field by field under the same names, adding no conversion or defaults at this
 * step.
 */
fun IdentificationParticularDTO.transform() = IdentificationParticular(
    result = result,
    clientId = clientId,
    userName = userName,
    favoritesMap = favoritesMap,
    accountsMap = accountsMap,
    cardsMap = cardsMap,
    loansMap = loansMap,
    investmentsMap = investmentsMap,
    advertisingMap = advertisingMap,
    urlInternalCampaign = urlInternalCampaign,
    params = params,
    clientName = clientName,
    lastAccessDate = lastAccessDate,
    forcePinChange = forcePinChange,
    pinToken = pinToken,
    hasManager = hasManager,
    readMode = readMode,
    app2appInfo = app2appInfo
)

/**
 * The third-party app's data of an app2app login (APP2APP_INFO) as the confirmation screen reads
 * it: a table whose APP_SCOPES is a Vector of tables.
 */
fun transformApp2AppInfo(identification: IdentificationParticular): App2AppInfoVO =
    App2AppInfoVO(toHashtable(identification.app2appInfo ?: emptyMap<Any, Any>()))

/**
 * Hashtable refuses null keys and values, so those entries are skipped. Keys become strings, so
 * the keys 1 and "1" collapse into one entry, and the one met later in iteration wins.
 */
private fun toHashtable(map: Map<*, *>): Hashtable<String, Any> = Hashtable<String, Any>().apply {
    map.forEach { (key, value) -> if (key != null && value != null) put(key.toString(), toWire(value)) }
}

/**
 * Recurses through nesting: maps become Hashtables, lists become Vectors with null elements
 * dropped, and anything else, sets and arrays included, passes through as is. For example, a list
 * [map, null] becomes a Vector holding one Hashtable.
 */
private fun toWire(value: Any): Any = when (value) {
    is Map<*, *> -> toHashtable(value)
    is List<*> -> Vector<Any>().apply { value.filterNotNull().forEach { add(toWire(it)) } }
    else -> value
}
