/*
 * Hosts the card-limit change form. It inflates the layout, obtains a ChangeCardLimitViewModel
 * with the host activity and hands it to the binding. The layout's own bindings then carry all of
 * the screen's behaviour.
 */
package com.braroto.features.cards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braroto.R
import com.braroto.databinding.FragmentChangeCardLimitBinding
import com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import helpers.JsonAdapterHelper

class ChangeCardLimitFragment : BaseViewModelFragment<ChangeCardLimitViewModel>() {

    override var TAG: String? = "ChangeCardLimit"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentChangeCardLimitBinding>(
            inflater,
            R.layout.fragment_change_card_limit,
            container,
            false
        )

        // activity!! throws if the fragment is detached at this point, so this must only run while
        // an activity hosts the fragment.
        mViewModel = JsonAdapterHelper.obtainViewModel(
            activity!!,
            ChangeCardLimitViewModel::class.java,
            "ViewModelProviders.of(th\u2026ctivity!!)[T::class.java]"
        )

        binding.viewModel = mViewModel

        return binding.root
    }
}
