/*
 * Drives the step after the PIN was confirmed, where the user registers a fingerprint. onContinue
 * asks the shared view model to start authentication. On API 23 and up the fragment observes
 * fingerprintDialogEvent and opens a FingerprintDialog holding a crypto object from
 * FingerprintUtils. A successful scan hands its result back to the view model, a permanent lockout
 * cancels the setup, and a temporary lockout only shows a snackbar.
 */
package com.alnezo.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.google.android.material.snackbar.Snackbar

class FPSetupFingerprintFragment : BaseFPSetupFragment<FPSetupViewModel>() {
    override val mViewModel by sharedViewModel<FPSetupViewModel>()

    override var TAG: String? = "BiometriaConfiguracionValidarPinOk"

    private lateinit var binding: FragmentFpsetupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fpsetup,
            container,
            false
        )

        binding.apply {
            lifecycleOwner = this@FPSetupFingerprintFragment
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer and the dialog need API 23, so on older devices no event is observed and
        // the dialog never opens from this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            prepareFAB()
        }

        setupContent()
    }

    override fun onContinue() {
        mViewModel.authenticateFingerprint()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun prepareFAB() {
        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, so a
        // recreated view does not add a second observer; the dialog opens only when
        // contentIfNotHandled is non-null.
        mViewModel.fingerprintDialogEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let {
                showFingerprintDialog()
            }
        })
    }

    private fun setupContent() {
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_fp_pin_ok_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_pin_ok_body)
        binding.ivFPSetup.setAnimation("acceso-seguro-pin-correcto-android.json")

        btContinue?.let {
            it.text = resources.getString(R.string.fingerprint_fp_setup_verify_button)
        }
        btCancel?.let {
            it.text = resources.getString(R.string.fingerprint_fp_setup_cancel_button)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialog() {
        // A null crypto object is requested a second time; if that also returns null, no dialog is
        // shown and the tap has no visible effect.
        var cryptoObject: BiometricPrompt.CryptoObject? = FingerprintUtils.getCryptoObjectToRegisterPin()
        if (cryptoObject == null) {
            cryptoObject = FingerprintUtils.getCryptoObjectToRegisterPin()
        }

        if (cryptoObject != null) {
            FingerprintDialog.Builder()
                .withFragment(this)
                .withTitle(getString(R.string.fingerprint_auth_dialog_title_confirm))
                .withDescription(getString(R.string.fingerprint_auth_dialog_description_confirm))
                .withCryptoObject(cryptoObject)
                .withCallback(listenerFingerprintDialog)
                .show()
        }
    }

    /**
     * showPin and onCancel are empty, so dismissing the dialog leaves the user on this screen with
     * both buttons still available.
     */
    private val listenerFingerprintDialog = object : FingerprintDialog.FingerprintAuthListener {
        override fun showPin() {
        }

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            mViewModel.fingerprintRegistered(result)
        }

        // The snackbar needs an anchor view, so with no continue button the lockout is not shown
        // to the user.
        override fun onLockout() {
            btContinue?.let { v ->
                Snackbar.make(v, getString(R.string.fp_error_lockout), Snackbar.LENGTH_SHORT).show()
            }
        }

        override fun onPermanentLockout() {
            mViewModel.cancelSetup()
        }

        override fun onCancel() {}
    }
}
