/*
 * Drives the fingerprint setup flow by turning user actions and PIN entry into one-shot navigation
 * and dialog events exposed as LiveData. Construction immediately emits the first screen: the
 * delete screen if fingerprint login is already enabled, otherwise the start screen. The keypad
 * reports digits through pinCompleted, and a complete entry is checked against the stored PIN. A
 * match leads to the setup screen and a mismatch to an error dialog. A successful biometric result
 * then saves the PIN and marks setup complete.
 */
package com.alnezo.presentation.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData

import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.pinJoiner
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener

class FPSetupViewModel(
    private val permissionsProvider: PermissionsProvider,
    private val isFingerprintEnabled: Boolean
): BaseViewModel(), PinCompleteListener {

    /**
     * Holds the latest keypad digits. Each pinCompleted call replaces the whole list, and it is
     * checked only once the keypad reports it complete.
     */
    private var pin: List<Int> = mutableListOf()
    var navigateEvent: MutableLiveData<Event<FragmentNavigation>> = MutableLiveData()
    var fingerprintDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var errorPINDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Read once at construction, so finishSetup and the start screen's toolbar use this snapshot,
     * while navigateToFragment queries the provider again on every call.
     */
    private val isOnboardingCompleted = permissionsProvider.isOnboardingCompleted()

    init{
        // Runs during construction, so navigateEvent already holds the first screen before any
        // observer attaches, and LiveData hands it over on observe.
        startFingerprintSetup()
    }

    private fun startFingerprintSetup() {
        if(isFingerprintEnabled){
            navigateToFragment(FragmentNavigation.FingerprintDelete(false))
        } else {
            navigateToFragment(FragmentNavigation.FingerprintStart(false, showToolbar = isOnboardingCompleted))
        }
    }

    private fun verifyPin() {
        // The digits are joined into the stored PIN's format before comparing. On a mismatch only
        // the error dialog is raised, and pin keeps the entered digits.
        if(permissionsProvider.getPin() == pin.pinJoiner()) {
            navigateToFragment(FragmentNavigation.FingerprintSetup(true))
        } else {
            errorPINDialogEvent.value = Event(true)
        }
    }

    fun authenticateFingerprint() {
        fingerprintDialogEvent.value = Event(true)
    }

    fun cancelPin() {
        navigateToFragment(FragmentNavigation.FingerprintCanceled(false))
    }

    fun cancelSetup() {
        navigateToFragment(FragmentNavigation.FingerprintNotConfigured(false))
    }

    fun deleteFingerprint() {
        // Fingerprint login is switched off before the key is deleted, and then the start screen
        // is shown with its toolbar.
        permissionsProvider.setFingerprintLogin(false)
        FingerprintUtils.deleteKey()
        navigateToFragment(FragmentNavigation.FingerprintStart(false, showToolbar = true))
    }

    fun fingerprintRegistered(result: BiometricPrompt.AuthenticationResult) {
        // If no PIN is stored, nothing is saved, setup is not marked complete and no navigation
        // happens.
        permissionsProvider.getPin()?.let {
            FingerprintUtils.processSavePin(it, result)
            permissionsProvider.setFingerprintCompleted()
            navigateToFragment(FragmentNavigation.FingerprintSetupCompleted(true))
        }
    }

    fun finishSetup() {
        if(isOnboardingCompleted){
            navigateToFragment(FragmentNavigation.FingerprintFinish(false))
        } else {
            navigateToFragment(FragmentNavigation.LaunchOnboarding(false))
        }
    }

    fun fpSetupContinue() {
        navigateToFragment(FragmentNavigation.FingerprintPin(true))
    }

    fun getPinLength() = permissionsProvider.getPinLength()

    fun navigateToFragment(fingerprintNavigation: FragmentNavigation) {
        navigateEvent.value = Event(fingerprintNavigation)

        // Only the start screen during onboarding is tracked
        if (!permissionsProvider.isOnboardingCompleted() && fingerprintNavigation is FragmentNavigation.FingerprintStart) {
            CoreIntegrator.getAnalyticsProvider().registerScreenHit("PermisosOnboardingBiometria")
        }
    }

    /**
     * Called by the keypad on each change. When isComplete is false, the partial digits are only
     * stored.
     */
    override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        this.pin = incomingPin
        if(isComplete) {
            verifyPin()
        }
    }

    fun reactivateFingerprint() {
        navigateToFragment(FragmentNavigation.FingerprintStart(false, showToolbar = true))
    }

}
