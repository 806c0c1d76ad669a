/*
 * Shows the success screen of the new-device flow, bound to the activity's shared view model. It
 * adds an options menu whose continue item passes control back to that view model, and it relabels
 * the flat button as exit. onCreateView has to run setHasOptionsMenu before the menu callbacks are
 * made.
 */
package com.braroto.features.settings.security.newdevice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.braroto.R
import com.braroto.databinding.FragmentNewDeviceSuccessBinding
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import helpers.JsonAdapterHelper

class NewDeviceSuccessFragment : BaseViewModelFragment<NewDeviceViewModel>() {


 override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
     // The next menu is inflated into the action bar for this screen only. It carries the continue
     // item handled below.
     inflater.inflate(R.menu.menu_next, menu)
     super.onCreateOptionsMenu(menu, inflater)
 }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentNewDeviceSuccessBinding>(
                inflater,
                com.braroto.R.layout.fragment_new_device_success,
                container,
                false
        )

        // activity!! throws if the fragment is not attached when the view is created.
        mViewModel = JsonAdapterHelper.obtainViewModel(
                activity!!,
                NewDeviceViewModel::class.java,
                "ViewModelProviders.of(th\u2026ctivity!!)[T::class.java]"
        )

        binding.viewModel = mViewModel
        // Without this call the fragment manager never calls onCreateOptionsMenu, and the continue
        // item would not appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view.findViewById<Button>(R.id.btFlatButton).apply {
            text = this@NewDeviceSuccessFragment.resources.getString(R.string.action_exit)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionContinue -> {
                // Returning true marks the continue item as handled, so the activity's own
                // onOptionsItemSelected does not also process it.
                mViewModel.navigateToProvision()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

}
