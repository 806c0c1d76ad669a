/*
 * Inflates the SMS help layout through data binding and hands it the view model obtained with
 * sharedViewModel. Layout expressions therefore act on the same instance whose finished event
 * ProvisionSMSHelpActivity observes, which is how the help content can close its host.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionSmshelpBinding
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProvisionSMSHelpFragment : BaseKoinFragment<ProvisionSMSHelpViewModel>() {
    /**
     * sharedViewModel() is scoped to the host activity, which observes its finishedEvent.
     */
    override val mViewModel by sharedViewModel<ProvisionSMSHelpViewModel>()
    override var TAG: String? = "ProvisionOTPHelp"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: FragmentProvisionSmshelpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_provision_smshelp, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }
}
