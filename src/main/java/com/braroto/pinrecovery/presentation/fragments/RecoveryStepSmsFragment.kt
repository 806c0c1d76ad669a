/*
 * SMS-code step of the PIN recovery flow, filling in the hooks of BaseRecoveryStepFragment with
 * the shared PinRecoveryViewModel: the keyboard view, a six-digit limit, where entered digits go,
 * which LiveData enables the next step, and what continue does.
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
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepSmsBinding
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView

class RecoveryStepSmsFragment : BaseRecoveryStepFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryStepSmsBinding>(inflater, R.layout.fragment_pin_recovery_step_sms, container, false).apply {
            // Same activity-scoped view model as the phone step, so state set there lives in this
            // same instance.
            this@RecoveryStepSmsFragment.mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]
            lifecycleOwner = this@RecoveryStepSmsFragment
            viewModel = this@RecoveryStepSmsFragment.mViewModel
        }
        return binding.root
    }

    /**
     * view!! throws if called before onCreateView returns or after the view is destroyed.
     */
    override fun pinKeyboardWrapperView(): PinKeyboardWrapperView = view!!.findViewById<PinKeyboardWrapperView>(R.id.pinKeyboardWrapper)
    override val nextStepStatus: MutableLiveData<Boolean>
        get() = mViewModel.enableLaunchRecovery
    override fun pinLimit() = 6
    override fun onPinChanged(pin: MutableList<Int>) {
        mViewModel.updateSmsCode(pin)
    }

    override fun onClickContinue() = mViewModel.callPinRecoveryStep2()
}
