/*
 * Shows the expiry-date step of PIN recovery through BaseRecoveryStepFragment's digit keyboard,
 * with a limit of 4 digits. Each change to the digit list goes to updateExpiryDate on the
 * ViewModel shared across the activity. The step's readiness flag is enableStepCvv. Continue sets
 * navigation value 6.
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
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepExpiryDateBinding
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView

/**
 * This class implements the UI for Pin Recovery flow, it has the keyboard to enter the card expiry date.
 */
class RecoveryStepExpiryDateFragment: BaseRecoveryStepFragment() {

    // Properties
    override fun pinLimit(): Int {
        // Digit limit this step gives to the base class.
        return 4
    }

    /**
     * Points to enableStepCvv, the same flag that gates the CVV fragment.
     */
    override val nextStepStatus: MutableLiveData<Boolean>
        get() = (mViewModel as PinRecoveryViewModel).enableStepCvv

    override fun pinKeyboardWrapperView(): PinKeyboardWrapperView {
        // Only valid while the view exists, because requireView() throws otherwise.
        return requireView().findViewById(R.id.pinKeyboardWrapper)
    }

    // Override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryStepExpiryDateBinding>(
            inflater,
            R.layout.fragment_pin_recovery_step_expiry_date,
            container,
            false
        )

        // Gets the same instance the alias, last-digits and CVV steps use, because it is scoped to
        // the activity.
        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    /**
     * The whole digit list is passed on each change, not only the newest digit.
     */
    override fun onPinChanged(pin: MutableList<Int>) {
        (mViewModel as PinRecoveryViewModel).updateExpiryDate(pin)
    }

    /**
     * Navigation value 6, which differs from the 5 used by the last-digits step.
     */
    override fun onClickContinue() {
        (mViewModel as PinRecoveryViewModel).setFragmentToNavigate(6)
    }
}
