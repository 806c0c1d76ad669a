/*
 * Inflates the deposits layout with data binding and connects it to the DepositViewModel owned by
 * the host activity. It also renders the intro text resource as styled HTML.
 */
package com.braroto.features.deposits.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentDepositsBinding
import com.braroto.features.deposits.viewmodels.DepositViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class DepositsFragment : BaseViewModelFragment<DepositViewModel>() {

    private lateinit var binding: FragmentDepositsBinding
    override var TAG: String? = "CardDeposit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposits, container, false)
        // Scoping the view model to the activity shares the DepositsActivity instance and its
        // card. activity!! requires the fragment to be attached.
        mViewModel = ViewModelProviders.of(activity!!).get(DepositViewModel::class.java)
        binding.viewModel = mViewModel
        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Html.fromHtml turns the markup in the string resource into styled text for the TextView.
        this.view!!.findViewById<TextView>(R.id.tv_text_up).setText(Html.fromHtml(getString(R.string.deposits_text_up)))
    }
}
