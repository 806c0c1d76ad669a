/*
 * Shows the CVV step of PIN recovery on top of BaseRecoveryStepFragment, with a digit keyboard
 * that accepts 3 digits. Digits are passed to updateCVV in the activity-scoped ViewModel. The next
 * step is gated by enableStepSms. Continue calls callPinRecoveryStep1 rather than navigating
 * directly.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepCvvBinding
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView

/**
 * This class implements the UI for Pin Recovery flow, it has the keyboard to enter the CVV.
 */
class RecoveryStepCvvFragment: BaseRecoveryStepFragment() {

    // Properties
    override fun pinLimit(): Int {
        // Digit limit this step gives to the base class.
        return 3
    }

    /**
     * Read through the ViewModel each time, so it reflects the current ViewModel instance's flag.
     */
    override val nextStepStatus: MutableLiveData<Boolean>
        get() = (mViewModel as PinRecoveryViewModel).enableStepSms

    override fun pinKeyboardWrapperView(): PinKeyboardWrapperView {
        // Throws IllegalStateException if called before the view exists.
        return requireView().findViewById(R.id.pinKeyboardWrapper)
    }

    // Override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryStepCvvBinding>(
            inflater,
            R.layout.fragment_pin_recovery_step_cvv,
            container,
            false
        )

        // The activity scope shares this ViewModel with the other recovery steps.
        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    /**
     * Receives the digit list from the base class and stores it as the CVV.
     */
    override fun onPinChanged(pin: MutableList<Int>) {
        (mViewModel as PinRecoveryViewModel).updateCVV(pin)
    }

    /**
     * Unlike the other keyboard steps, this one triggers the recovery request instead of setting a
     * navigation value.
     */
    override fun onClickContinue() {
        (mViewModel as PinRecoveryViewModel).callPinRecoveryStep1()
    }
}
