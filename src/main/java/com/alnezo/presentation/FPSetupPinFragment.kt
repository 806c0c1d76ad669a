/*
 * Shows the PIN step: it labels the screen, takes the keyboard's expected length from the shared
 * view model and makes that view model the keyboard's completion listener, so a finished PIN goes
 * straight to it. Cancelling from the layout's own cancel button calls the view model's cancelPin.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpSetupPinBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Set-up step where the user confirms the access PIN before the fingerprint is registered.
 */
class FPSetupPinFragment : BaseFPSetupFragment<FPSetupViewModel>() {
    override val mViewModel by sharedViewModel<FPSetupViewModel>()

    override var TAG: String? = "BiometriaConfiguracionPin"

    private lateinit var binding: FragmentFpSetupPinBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fp_setup_pin, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvFPSetupPinTitle.text = getString(R.string.fingerprint_setup_fp_pin_title)
        binding.tvFPSetupPinInstructions.text = getString(R.string.fingerprint_setup_fp_pin_instructions)
        // Taken from the view model rather than fixed in the layout, so the keyboard limit follows
        // whatever length the view model reports.
        binding.pcFPSetupPinPinContainer.pinLimit = mViewModel.getPinLength()
        binding.pcFPSetupPinPinContainer.onCompleteListener = mViewModel
        // The layout's own cancel button also leads to onCancel, like any secondary button the
        // base class wires.
        binding.bFingerprintCancel.setOnClickListener { onCancel() }
    }

    override fun onCancel() {
        mViewModel.cancelPin()
    }
}
