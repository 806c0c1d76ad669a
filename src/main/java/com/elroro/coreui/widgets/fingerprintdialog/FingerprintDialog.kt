/*
 * Wraps the androidx BiometricPrompt. The Builder collects the host, the texts, an optional
 * CryptoObject and the listener, and show() builds the prompt and starts authentication at once.
 * Results arrive through the main-thread executor, and authCallback turns BiometricPrompt's
 * success and error codes into the listener's calls.
 */
package com.elroro.coreui.widgets.fingerprintdialog

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The system's biometric prompt, set up with a Builder. The listener hears the result: success
 * (with the unlocked crypto object), a lockout, a cancel, or the negative button, which asks for
 * the PIN when withShowPinOnNegative(true) was given and counts as a cancel otherwise.
 */
class FingerprintDialog private constructor(private val builder: Builder) {

    interface FingerprintAuthListener {
        fun authenticated(result: BiometricPrompt.AuthenticationResult)
        fun onLockout()
        fun onPermanentLockout()
        fun onCancel()
        fun showPin()
    }

    /**
     * Defaults are an empty title, no description or negative text, no crypto object and no
     * listener; every with-call returns the builder so the calls can be chained.
     */
    class Builder {
        internal var activity: FragmentActivity? = null
        internal var fragment: Fragment? = null
        internal var title: String = ""
        internal var description: String? = null
        internal var negativeButton: String? = null
        internal var showPinOnNegative = false
        internal var cryptoObject: BiometricPrompt.CryptoObject? = null
        internal var callback: FingerprintAuthListener? = null

        fun withActivity(activity: FragmentActivity) = apply { this.activity = activity }
        fun withFragment(fragment: Fragment) = apply { this.fragment = fragment }
        fun withTitle(title: String) = apply { this.title = title }
        fun withDescription(description: String) = apply { this.description = description }
        fun withNegativeButton(text: String) = apply { this.negativeButton = text }
        fun withShowPinOnNegative(showPin: Boolean) = apply { this.showPinOnNegative = showPin }
        fun withCryptoObject(cryptoObject: BiometricPrompt.CryptoObject?) = apply { this.cryptoObject = cryptoObject }
        fun withCallback(callback: FingerprintAuthListener) = apply { this.callback = callback }

        /**
         * This is the only way to create a dialog, and the prompt starts during this call, so
         * every with-call must come before it.
         */
        fun show(): FingerprintDialog = FingerprintDialog(this).also { it.show() }
    }

    /**
     * Without a listener, results are dropped. onAuthenticationFailed is not overridden, so a
     * single rejected attempt reaches the listener not at all.
     */
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            builder.callback?.authenticated(result)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            val listener = builder.callback ?: return
            // For example, ERROR_NEGATIVE_BUTTON calls showPin when showPinOnNegative is true and
            // onCancel when it is false; any code not listed here, such as a user cancel or a
            // timeout, ends as onCancel.
            when (errorCode) {
                BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                    if (builder.showPinOnNegative) listener.showPin() else listener.onCancel()
                BiometricPrompt.ERROR_LOCKOUT -> listener.onLockout()
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> listener.onPermanentLockout()
                else -> listener.onCancel()
            }
        }
    }

    private fun show() {
        val fragment = builder.fragment
        // A set activity is used first; with only a fragment, its host activity is taken, which
        // requireActivity needs to be attached; with neither, the call throws.
        val activity = builder.activity ?: fragment?.requireActivity()
            ?: throw IllegalStateException("FingerprintDialog needs an activity or a fragment")
        val executor = ContextCompat.getMainExecutor(activity)
        // When a fragment was given, the prompt is created on it, even if an activity was also
        // set.
        val prompt = if (fragment != null) BiometricPrompt(fragment, executor, authCallback)
        else BiometricPrompt(activity, executor, authCallback)
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(builder.title)
            .setDescription(builder.description)
            .setNegativeButtonText(builder.negativeButton ?: activity.getString(android.R.string.cancel))
            .build()
        val crypto = builder.cryptoObject
        // With a crypto object, authentication is bound to it and the success result carries it
        // unlocked; otherwise authentication is plain.
        if (crypto != null) prompt.authenticate(info, crypto) else prompt.authenticate(info)
    }
}
