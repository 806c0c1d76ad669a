/*
 * Four permission kinds, separate from the sealed Permission class in com.alnezo.domain.
 */
package com.alnezo.domain.model

enum class Permission {
    NOTIFICACIONES, BIOMETRIA, CAMARA, LOCALIZACION
}
