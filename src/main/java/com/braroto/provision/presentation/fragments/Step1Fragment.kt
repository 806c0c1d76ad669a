/*
 * Shows the first provisioning step by inflating its layout with data binding and binding it to a
 * ProvisionViewModel shared at activity scope, so values set here are seen by other fragments of
 * the same activity.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep1Binding
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Step1Fragment : BaseKoinFragment<ProvisionViewModel>() {
    override val mViewModel: ProvisionViewModel by sharedViewModel()
    override var TAG: String? = "ProvisionOnBoard1"
    /**
     * Assigned only in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentProvisionStep1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_provision_step1, container, false)
        // With the view's lifecycle as owner, LiveData in the layout updates while the view exists
        // and stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        return binding.root
    }
}
