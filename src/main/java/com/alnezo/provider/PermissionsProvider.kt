package com.alnezo.provider

/**
 * What the permissions library needs from the app that hosts it: device and PIN data, the
 * fingerprint and onboarding flags, and the notification state. The app hands in its
 * implementation through Koin.
 */
interface PermissionsProvider {
    fun getDeviceUUID(): String
    fun getPin(): String?
    fun getPinLength(): Int
    fun isFingerprintConfigured(): Boolean
    fun isFingerprintAvailable(): Boolean
    fun isOnboardingCompleted(): Boolean
    fun setOnboardingCompleted()
    fun setFingerprintLogin(value: Boolean)

    /** A registered fingerprint turns fingerprint login on. */
    fun setFingerprintCompleted() {
        setFingerprintLogin(true)
    }

    /** Postponing keeps the fingerprint reinforcement to be shown again. */
    fun setFingerprintReinforcementLater() {
        setShouldShowFingerprintDialog(true)
    }

    fun setDoNotShowFingerprintReinforcementAgain()
    fun setShouldShowFingerprintDialog(value: Boolean)
    fun shouldShowFingerprintDialog(): Boolean
    fun areNotificationsEnabled(): Boolean
}
