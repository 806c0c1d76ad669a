/*
 * Drives the permissions onboarding flow by choosing one navigation action at a time and emitting
 * it through a LiveData of events. The init block picks the first step: the notification prompt,
 * then the fingerprint prompt, or, if nothing is pending, it finishes at once. After that the
 * screen calls back into the public methods, which re-read the live state from PermissionsProvider
 * each time rather than caching it. The only state carried between calls is the notification
 * status last seen and whether the settings screen was opened. That state lets checkNotifications
 * spot a change made outside the app.
 */
package com.alnezo.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class OnboardingViewModel(private val permissionsProvider: PermissionsProvider) : BaseViewModel() {

    private val _navigationAction = MutableLiveData<Event<NavigationAction>>()
    val navigationAction: MutableLiveData<Event<NavigationAction>> get() = _navigationAction

    /**
     * Last notification state seen. It only leaves true when init found notifications off, so
     * checkNotifications compares against it to detect a change.
     */
    private var notificationsStatus: Boolean = true
    /**
     * Set only by openSettings and cleared once checkNotifications sees a change, so a change is
     * acted on once per settings visit.
     */
    private var notificationsRequested = false

    /**
     * The first check that fails decides the step. Because the event is set during construction,
     * an observer that attaches later still receives it as the latest LiveData value.
     */
    init {
        if (!permissionsProvider.areNotificationsEnabled()) {
            _navigationAction.value = Event(NavigationAction.ShowNotification)
            // Reads the provider again instead of assuming false, so the stored value matches what
            // checkNotifications will compare against.
            notificationsStatus = permissionsProvider.areNotificationsEnabled()
        } else if (permissionsProvider.isFingerprintAvailable() && !permissionsProvider.isFingerprintConfigured())
            _navigationAction.value = Event(NavigationAction.ShowFingerprint)
        else {
            registerAnalytic()
            finishSetup()
        }
    }

    private fun registerAnalytic() {
        CoreIntegrator.getAnalyticsProvider().registerEvent("ScrPermisosOnboardingYaConfigurado")
    }

    /**
     * Skipping notifications still leads to the fingerprint prompt if it is available and not set
     * up. Otherwise the flow ends as partially completed.
     */
    fun cancelSetup(){
        if (permissionsProvider.isFingerprintAvailable() && !permissionsProvider.isFingerprintConfigured())
            _navigationAction.value = Event(NavigationAction.ShowFingerprint)
        else _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
    }

    fun checkNotifications() {

        // Example: init stored false, the user enables notifications in settings and returns. Then
        // true != false, so the block runs. If nothing changed, or settings were never opened,
        // nothing is emitted.
        if (notificationsRequested && notificationsStatus!= permissionsProvider.areNotificationsEnabled()) {

            notificationsRequested = false
            notificationsStatus = permissionsProvider.areNotificationsEnabled()

            // Emits nothing when the change was to disabled. The flag is still cleared, so the
            // change is not handled again.
            if (permissionsProvider.areNotificationsEnabled())
                if (permissionsProvider.isFingerprintAvailable())
                    if (permissionsProvider.isFingerprintConfigured())
                        _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
                    else
                        _navigationAction.value = Event(NavigationAction.ShowFingerprint)
                else _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
        }
    }


    /**
     * Full completion needs notifications enabled and, if fingerprint is available, configured as
     * well. Any other combination reports partial completion.
     */
    fun fingerprintCompleted() {
        if (permissionsProvider.isFingerprintAvailable())
            if (permissionsProvider.isFingerprintConfigured() && permissionsProvider.areNotificationsEnabled())
                _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
            else _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
        else
            if (!permissionsProvider.areNotificationsEnabled())
                _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
            else _navigationAction.value = Event(NavigationAction.OnboardingCompleted)

    }


    /**
     * Marks onboarding as done in the provider before dismissing, so the flag is set even if the
     * screen closes right away.
     */
    fun finishSetup() {
        permissionsProvider.setOnboardingCompleted()
        _navigationAction.value = Event(NavigationAction.Dismiss)
    }

    /**
     * Raises the flag after emitting, so the next checkNotifications call, made after the user
     * returns, is allowed to react.
     */
    fun openSettings() {
        _navigationAction.value = Event(NavigationAction.ShowNotificationSettings)
        notificationsRequested = true
    }

    sealed class NavigationAction {
        object ShowNotification : NavigationAction()
        object ShowNotificationSettings : NavigationAction()
        object ShowFingerprint : NavigationAction()

        object Dismiss : NavigationAction()
        object OnboardingCompleted : NavigationAction()
        object OnboardingPartiallyCompleted : NavigationAction()
    }
}
