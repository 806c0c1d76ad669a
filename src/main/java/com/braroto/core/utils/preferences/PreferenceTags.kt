/*
 * Holds constant preference tag keys, each string equal to its own constant name.
 */
package com.braroto.core.utils.preferences

object PreferenceTags {
    const val ONBOARDING_COMPLETED = "ONBOARDING_COMPLETED"
    const val PIN = "PIN"
    const val PIN_LENGTH = "PIN_LENGTH"
    const val FINGERPRINT_DIALOG = "FINGERPRINT_DIALOG"
    const val PROVISION_COMPLETED = "PROVISION_COMPLETED"
    const val FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"
}
