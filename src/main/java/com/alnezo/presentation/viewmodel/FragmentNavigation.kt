/*
 * Lists every screen the fingerprint flow can move to as a closed set, so a when over it can be
 * exhaustive. Each case carries backstack, which the view model sets per destination. Only
 * FingerprintStart adds a second value, showToolbar.
 */
package com.alnezo.presentation.viewmodel

/**
 * Because backstack is open, each data class overrides it in its primary constructor, so it takes
 * part in that class's equals, hashCode and toString.
 */
sealed class FragmentNavigation(open val backstack: Boolean) {
    data class FingerprintStart(override val backstack: Boolean, val showToolbar: Boolean): FragmentNavigation(backstack)
    data class FingerprintPin(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintSetup(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintSetupCompleted(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintNotConfigured(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintCanceled(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintFinish(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintDelete(override val backstack: Boolean): FragmentNavigation(backstack)
    data class FingerprintDeleteEnd(override val backstack: Boolean): FragmentNavigation(backstack)
    data class LaunchOnboarding(override val backstack: Boolean): FragmentNavigation(backstack)
}
