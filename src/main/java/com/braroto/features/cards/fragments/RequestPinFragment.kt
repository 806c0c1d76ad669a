/*
 * Inflates the PIN request layout through data binding and gives it the CardPinRequestViewModel
 * scoped to the host activity, so this screen shares one view model instance, and its state, with
 * the other fragments that ask the same activity for it.
 */
package com.braroto.features.cards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.databinding.FragmentRequestPinBinding
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class RequestPinFragment : BaseViewModelFragment<CardPinRequestViewModel>() {

    override var TAG: String? = "CardPinCvv"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentRequestPinBinding>(inflater, R.layout.fragment_request_pin, container, false)

        // activity!! throws if the fragment is not attached to an activity when the view is
        // created.
        mViewModel = ViewModelProviders.of(activity!!)[CardPinRequestViewModel::class.java]
        binding.viewModel = mViewModel



        return binding.root
    }
}
