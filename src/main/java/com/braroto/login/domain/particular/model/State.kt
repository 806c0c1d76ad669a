/*
 * Lists the three states a permission can take; PermissionState stores one by its name.
 */
package com.braroto.login.domain.particular.model

enum class State {
    UNKNOWN,
    GRANTED,
    DENIED
}
