/*
 * Inflates the failure layout, fills its title, message and button text from string resources, and
 * binds the PinRecoveryViewModel scoped to the host activity, so each fragment that asks that
 * activity for it gets the same instance. Once the view exists, the action bar is hidden when the
 * host is a PinRecoveryActivity.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryKoBinding
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment

/**
 * The recovery failed: says so, and its button starts the recovery again (restartPinRecovery).
 */
class PinRecoveryKoFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryKoBinding>(
            inflater, R.layout.fragment_pin_recovery_ko, container, false
        )
        // activity!! throws if the fragment is detached; onCreateView runs only while it is
        // attached.
        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.textViewTitle.setText(R.string.pin_recovery_ko_title)
        binding.textViewMsg.setText(R.string.pin_recovery_ko_msg)
        binding.btFlatButton.setText(R.string.pin_recovery_ko_button)
        return binding.root
    }

    /**
     * The as? cast and the ?. calls skip other hosts and hosts without an action bar; nothing here
     * shows the bar again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? PinRecoveryActivity)?.supportActionBar?.hide()
    }
}
