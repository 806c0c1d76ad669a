package com.braroto.core.ui.widgets.fingerprintdialog

import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.braroto.R

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintUiHelper(
    /**
     * FingerprintManager object
     */
    private val fingerprintMgr: FingerprintManager,
    /**
     * Icon reference
     */
    private val icon: ImageView,
    /**
     * Information/error text from Fingerprint
     */
    private val errorTextView: TextView,
    /**
     * Text shown when a fingerprint is not recognized
     */
    private val hintFail: String,
    /**
     * Callback
     */
    private val callback: Callback) : FingerprintManager.AuthenticationCallback()
{
    private var cancellationSignal: CancellationSignal? = null
    private var selfCancelled: Boolean = false

    /**
     * If no fingerprint available => don't use it.
     */
    private fun isFingerprintAuthAvailable(): Boolean
    {
        return fingerprintMgr.isHardwareDetected() && fingerprintMgr.hasEnrolledFingerprints()
    }

    /**
     * Publish error to user
     *
     * @param error Error to publish
     */
    private fun showError(error: CharSequence)
    {
        icon.setImageResource(R.drawable.ic_fingerprint_error)
        errorTextView.text = error
        errorTextView.setTextColor(errorTextView.resources.getColor(R.color.braroto_red, null))
    }

    /**
     * Callback method for authentication errors
     *
     * @param errMsgId Error code
     * @param errString Error string
     */
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence)
    {
        if (!selfCancelled)
        {
            stopListening()
            showError(errorTextView.resources.getString(R.string.fingerprint_auth_dialog_hint_error))
            callback.onError()
        }

    }

    /**
     * Callback method for authentication failures (fingerprint not recognized)
     */
    override fun onAuthenticationFailed()
    {
        showError(hintFail)
        callback.onError()
    }

    /**
     * Callback method for authentication help messages
     *
     * @param helpMsgId Help code
     * @param helpString Help description
     */
    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence)
    {
        showError(helpString)
    }

    /**
     * Callback method for authentication success
     */
    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult)
    {
        errorTextView.removeCallbacks(resetErrorTextRunnable)
        errorTextView.setTextColor(errorTextView.resources.getColor(R.color.braroto_green, null))
        icon.setImageResource(R.drawable.ic_fingerprint_success)

        icon.postDelayed({ callback.onAuthenticated() }, SUCCESS_DELAY_MILLIS)
    }

    /**
     * Resets fingerprint UI State.
     */
    fun reset()
    {
        startListening()
        errorTextView.post(resetErrorTextRunnable)
    }

    /**
     * Starts listening for fingerprints and resets the fingerprint icon
     */
    fun startListening()
    {
        //If not available => leave
        if (!isFingerprintAuthAvailable())
        {
            return
        }

        cancellationSignal = CancellationSignal()
        selfCancelled = false
        fingerprintMgr.authenticate(null, cancellationSignal, 0, this, null)
        icon.setImageResource(R.drawable.ic_fp_40px)
    }

    /**
     * Stops listening for Fingerprints
     */
    fun stopListening()
    {
        if (cancellationSignal != null)
        {
            selfCancelled = true
            cancellationSignal?.cancel()
        }

        cancellationSignal = null
    }

    /**
     * Resets to normal state
     */
    private val resetErrorTextRunnable = Runnable {
        icon.setImageResource(R.drawable.ic_fp_40px)
        errorTextView.setTextColor(errorTextView.resources.getColor(R.color.hint_color, null))
        errorTextView.text = errorTextView.resources.getString(R.string.fingerprint_auth_dialog_hint)
    }

    interface Callback
    {
        fun onAuthenticated()
        fun onError()
    }

    companion object
    {
        const val SUCCESS_DELAY_MILLIS: Long = 0
    }
}
