/*
 * Shows a fingerprint setup dialog that the user cannot cancel and that reports the chosen option
 * to its host. onAttach requires the host context to implement the listener and keeps it until
 * onDetach. onCreateView obtains the fragment-scoped view model and binds it to the layout.
 * onActivityCreated then turns off cancelling and observes the view model's selectedOption. Each
 * recognised value calls the host as needed and then dismisses the dialog.
 */
package com.braroto.features.overview.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentFingerprintDialogBinding
import com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel
import com.elroro.coreui.base.BaseDialogFragment

class FingerprintSetupDialogFragment : BaseDialogFragment<FingerprintSetupDialogViewModel>() {
    /**
     * The hosting context must implement these callbacks, or onAttach throws.
     */
    interface FingerprintSetupDialogListener {
        fun setNeverShowDialog()
        fun startFingerprintConfig()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back press and outside taps no longer close the dialog, so only the option branches in
        // prepareOptions dismiss it.
        isCancelable = false

        prepareOptions()
    }

    /**
     * Holds the host only between onAttach and onDetach, which is why every call uses a safe call.
     */
    var listener: FingerprintSetupDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FingerprintSetupDialogListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement FingerprintSetupDialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentFingerprintDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fingerprint_dialog,
            container,
            false
        )
        // ViewModelProviders.of(this) returns the same instance on each lookup for this fragment,
        // so prepareOptions observes the same view model that the layout is bound to.
        mViewModel = ViewModelProviders.of(this).get(
            FingerprintSetupDialogViewModel::class.java)

        binding.fingerprintSetupDialogViewModel = mViewModel as FingerprintSetupDialogViewModel
        // Lets LiveData bound in the layout update the views while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this

        return binding.root
    }

    private fun prepareOptions() {
        mViewModel = ViewModelProviders.of(this).get(
            FingerprintSetupDialogViewModel::class.java)
        (mViewModel as FingerprintSetupDialogViewModel).selectedOption.observe(this, Observer {event ->
            when(event?.contentIfNotHandled) {
                "never_show" -> {
                    listener?.setNeverShowDialog()
                    dismiss()
                }
                "maybe_later" -> {
                    dismiss()
                }
                "run_setup" -> {
                    listener?.startFingerprintConfig()
                    dismiss()
                }
            }
        })
    }
}
