/*
 * Holds a named permission and its state as a mutable string, which starts as UNKNOWN's name.
 */
package com.braroto.login.domain.particular.model

data class PermissionState(val name: String, var state: String = State.UNKNOWN.name)
