/*
 * Shows the alias step of the PIN recovery flow as a single text field whose contents are copied
 * into the activity-scoped PinRecoveryViewModel on every keystroke. The layout is inflated through
 * data binding in onCreateView, and onViewCreated then sets up the toolbar, the field and the
 * button. An observer on enableStepPhone turns both the Continue button and the options menu on or
 * off together. Either control calls setFragmentToNavigate(3). onResume refills the field from the
 * stored alias.
 */
package com.braroto.pinrecovery.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.pinrecovery.R
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepAliasBinding
import com.braroto.pinrecovery.presentation.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import android.widget.EditText

/**
 * This class implements the UI for Pin Recovery flow, it has the field to enter the card alias.
 */
class RecoveryStepAliasFragment: BaseViewModelFragment<PinRecoveryViewModel>() {
    /**
     * Looked up again on each access through requireView(), so it only works while the fragment's
     * view exists and throws IllegalStateException otherwise.
     */
    private val autoprovisionTarjeta: EditText get() = requireView().findViewById(R.id.autoprovisionTarjeta)


    // Vars
    private lateinit var binding: FragmentPinRecoveryStepAliasBinding

    // Override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned here before any other method reads it, because the lateinit field throws if it
        // is used uninitialised.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pin_recovery_step_alias,
            container,
            false
        )

        // Scoped to the host activity, so every recovery step fragment gets the same ViewModel
        // instance and its stored answers; activity!! throws if the fragment is detached.
        mViewModel = ViewModelProviders.of(activity!!)[PinRecoveryViewModel::class.java]

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    /**
     * Only takes effect after the observer below calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Mirrors the Continue button so both controls go to the same destination.
            R.id.actionContinue -> {
                (mViewModel as PinRecoveryViewModel).setFragmentToNavigate(3)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // setText fires onTextChanged, which writes the same alias back through updateAlias.
        autoprovisionTarjeta.setText(mViewModel.alias)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because the helpers read the view and the binding.
        configureToolbar()
        configureEditText()
        configureOnClickContinue()

        (mViewModel as PinRecoveryViewModel).enableStepPhone.observe(viewLifecycleOwner, Observer {
            // Example: a false value disables the button and removes the Continue menu item.
            binding.btnContinue.isEnabled = it
            setHasOptionsMenu(it)
        })
    }

    // Private functions
    private fun configureToolbar() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        val supportActionBar = (activity as BaseActivity).supportActionBar
        // Passing null makes the action bar use the theme's default up indicator.
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.show()
    }

    private fun configureEditText() {
        // Focus comes first so the implicit keyboard request below has a target.
        autoprovisionTarjeta.requestFocus()

        // Both calls are null-safe, so nothing happens if the fragment has no context.
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // With ADJUST_RESIZE the window shrinks instead of hiding the field behind the keyboard.
        manager?.showSoftInput(autoprovisionTarjeta, InputMethodManager.SHOW_IMPLICIT)

        autoprovisionTarjeta.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // not implemented
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // not implemented
            }

            // Sends the whole current text rather than the change, so the ViewModel always holds
            // the latest full alias.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                (mViewModel as PinRecoveryViewModel).updateAlias(s.toString())
            }
        })
    }

    private fun configureOnClickContinue() {
        // Uses the same navigation value as the menu action.
        binding.btnContinue.setOnClickListener {
            (mViewModel as PinRecoveryViewModel).setFragmentToNavigate(3)
        }
    }
}
