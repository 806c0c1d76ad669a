/*
 * Sealed set of singleton permissions, each carrying the string name passed to the base class;
 * most names come from Android's Manifest.permission constants.
 */
package com.alnezo.domain

import android.Manifest

sealed class Permission(val name: String) {
    object CAMERA: Permission(Manifest.permission.CAMERA)
    object CONTACTS: Permission(Manifest.permission.READ_CONTACTS)
    object NOTIFICATIONS: Permission("braroto.permission.NOTIFICATIONS")
    object MICROPHONE: Permission(Manifest.permission.RECORD_AUDIO)
    object LOCATION: Permission(Manifest.permission.ACCESS_FINE_LOCATION)
    object GALLERY: Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
