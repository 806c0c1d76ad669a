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
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProvisionSMSHelpFragment : BaseKoinFragment<ProvisionSMSHelpViewModel>() {
    /**
     * Koin's viewModel() here is scoped to this fragment, so this is a separate instance from the
     * one the host activity observes for finishedEvent.
     */
    override val mViewModel by viewModel<ProvisionSMSHelpViewModel>()
    override var TAG: String? = "ProvisionOTPHelp"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentProvisionSmshelpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_provision_smshelp, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }
}
