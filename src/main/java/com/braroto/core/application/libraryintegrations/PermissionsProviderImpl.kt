/*
 * Answers the permissions module about PIN, fingerprint, onboarding and notifications. The PIN
 * comes from the injected GlobalCache and its length from SessionUtil. Device capability comes
 * from FingerprintUtils, and user choices are boolean flags in the injected PreferenceProvider.
 * The FINGERPRINT_DIALOG flag is shared: setShouldShowFingerprintDialog writes it,
 * setDoNotShowFingerprintReinforcementAgain clears it, and shouldShowFingerprintDialog reads it
 * with a default of true.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.core.providers.PreferenceProvider
import com.google.firebase.iid.FirebaseInstanceId

class PermissionsProviderImpl(
        private val context: Context,
        private val preferences: PreferenceProvider,
        private val globalCache: GlobalCache
): PermissionsProvider {

    /**
     * Unlike the other providers here, which use DeviceUtils.getDeviceUUID, this id comes from the
     * Firebase instance id.
     */
    override fun getDeviceUUID(): String = FirebaseInstanceId.getInstance().id

    override fun getPin() = globalCache.pin

    override fun getPinLength() = SessionUtil.getPinLength()

    override fun isFingerprintConfigured() = FingerprintUtils.isDeviceReadyForFingerprintAuth(context)

    override fun isOnboardingCompleted() = preferences.getBoolean("ONBOARDING_COMPLETED", false)

    override fun setDoNotShowFingerprintReinforcementAgain() {
        preferences.saveBoolean("FINGERPRINT_DIALOG", false)
    }

    /**
     * Only calls the interface default, so its behaviour is whatever PermissionsProvider defines;
     * the same holds for setFingerprintReinforcementLater below.
     */
    override fun setFingerprintCompleted() {
        super.setFingerprintCompleted()
    }

    override fun setFingerprintLogin(value: Boolean) {
        preferences.saveBoolean("FINGERPRINT_LOGIN", value)
    }

    override fun setFingerprintReinforcementLater() {
        super.setFingerprintReinforcementLater()
    }

    override fun setOnboardingCompleted() {
        preferences.saveBoolean("ONBOARDING_COMPLETED", true)
    }

    override fun setShouldShowFingerprintDialog(value: Boolean) {
        preferences.saveBoolean("FINGERPRINT_DIALOG", value)
    }

    /**
     * The checks run in order and stop at the first false. On API 22 the result is false without
     * touching FingerprintUtils or preferences. On API 23, with a device that FingerprintUtils
     * reports as configured and no saved flag, the result is true because the flag defaults to
     * true.
     */
    override fun shouldShowFingerprintDialog() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            FingerprintUtils.isDeviceConfiguredForFingerprint(context) &&
            preferences.getBoolean("FINGERPRINT_DIALOG", true)

    /**
     * Uses the same device check as above but skips the API level and the user flag, so it can be
     * true while shouldShowFingerprintDialog is false.
     */
    override fun isFingerprintAvailable() = FingerprintUtils.isDeviceConfiguredForFingerprint(context)

    override fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
