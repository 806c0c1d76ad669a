/*
 * Maps permissions to and from strings: asString gives a label, and permissionMapper turns
 * manifest names back into objects.
 */
package com.alnezo.presentation.model

fun PermissionVO.asString() = when (this) {
    is PermissionVO.CAMERA -> "Camara"
    is PermissionVO.LOCATION -> "Localizacion"
    is PermissionVO.CONTACTS -> "Contactos"
    else -> null
}

/**
 * For example, an unlisted permission name maps to DEFAULT.
 */
fun String.permissionMapper(): PermissionVO = when (this) {
    PermissionVO.CAMERA.name -> PermissionVO.CAMERA
    PermissionVO.LOCATION.name -> PermissionVO.LOCATION
    PermissionVO.CONTACTS.name -> PermissionVO.CONTACTS
    PermissionVO.READ_STORAGE.name -> PermissionVO.READ_STORAGE
    PermissionVO.WRITE_STORAGE.name -> PermissionVO.WRITE_STORAGE
    else -> PermissionVO.DEFAULT
}
