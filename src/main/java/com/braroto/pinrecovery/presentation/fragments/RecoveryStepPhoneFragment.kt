/*
 * Phone-number step of the PIN recovery flow, bound to a PinRecoveryViewModel that is shared with
 * the host activity. Each edit in the phone widget goes to the view model, whose
 * enableStepLastDigits LiveData switches the continue button and the options menu on or off. The
 * menu's continue action asks the view model to navigate, and every resume wipes both the stored
 * number and the visible text.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepPhoneBinding
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.teldelix.widgets.components.inputPhoneViewWrapper.InputPhonePrefixesWrapperView

class RecoveryStepPhoneFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    private lateinit var binding: FragmentPinRecoveryStepPhoneBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin_recovery_step_phone, container, false)
        // Scoped to the activity, so the same view model instance is seen by the other recovery
        // steps; activity!! throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.actionContinue -> {
                mViewModel.setFragmentToNavigate(4)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action bar is shown only when the host is PinRecoveryActivity; any other host is
        // left untouched.
        if (activity is PinRecoveryActivity) {
            (activity as PinRecoveryActivity).supportActionBar?.show()
        }
        configureMenuOptions()
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed.
        mViewModel.enableStepLastDigits.observe(viewLifecycleOwner, Observer { enable ->
            binding.btnContinue.isEnabled = enable
            setHasOptionsMenu(enable)
        })
        initInputPhoneWrapper()
    }

    override fun onResume() {
        super.onResume()
        // Clears the phone state each time the fragment returns to the foreground, using the same
        // call the input widget makes on every edit.
        mViewModel.updateNumberPhone("", "", false)
        view!!.findViewById<InputPhonePrefixesWrapperView>(R.id.inputPhoneView).clearText()
    }

    private fun configureMenuOptions() {
        mViewModel.enableStepLastDigits.observe(
        viewLifecycleOwner,
        Observer {
            setHasOptionsMenu(it)
        },
        )
    }

    private fun initInputPhoneWrapper() {
        binding.inputPhoneView.apply {
            initOnClickPrefix(childFragmentManager)
            onPhoneChanged = mViewModel::updateNumberPhone
        }
    }
}
