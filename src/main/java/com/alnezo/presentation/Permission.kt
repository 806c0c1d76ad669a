package com.alnezo.presentation

/**
 * Enum describing the possible permissions to be requested
 */
enum class Permission {
    /**
     * Passed to ReinforcementPermissionsActivity as a Serializable extra and cast back there.
     */
    NOTIFICATIONS,
    FINGERPRINT,
    LOCATION,
    CAMERA
}
