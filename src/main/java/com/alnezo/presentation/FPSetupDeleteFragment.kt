/*
 * Fills the set-up layout with delete wording and maps the base class's two buttons. The primary
 * one opens a confirmation dialog whose positive button asks the shared view model to delete the
 * fingerprint, and the secondary one asks it to finish the set-up. What follows either call comes
 * from the view model's navigation events.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.DialogFpsetupDeleteBinding
import com.alnezo.databinding.FragmentFpsetupDeleteBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown when fingerprint access is already on: it can be turned off (after a confirmation) or
 * kept.
 */
class FPSetupDeleteFragment : BaseFPSetupFragment<FPSetupViewModel>() {
    override val mViewModel by sharedViewModel<FPSetupViewModel>()

    override var TAG: String? = "BiometriaEstadoConfigurada"

    private lateinit var binding: FragmentFpsetupDeleteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup_delete, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super already wires the primary and secondary buttons, so only texts are set here; the
        // safe calls cover a layout without them.
        super.onViewCreated(view, savedInstanceState)
        binding.tvFPSetupTitle.text = getString(R.string.fingerprint_setup_fp_delete_title)
        binding.tvFPSetupBody.text = getString(R.string.fingerprint_setup_fp_delete_body)
        btContinue?.text = getString(R.string.fingerprint_fp_setup_delete_button)
        btCancel?.text = getString(R.string.fingerprint_fp_setup_end_button)
    }

    override fun onContinue() {
        val dialogBinding = DialogFpsetupDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        // The builder sets no dialog buttons, so each view button dismisses the dialog itself and
        // only the positive one reaches the view model.
        dialogBinding.negativeButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.positiveButton.setOnClickListener {
            dialog.dismiss()
            mViewModel.deleteFingerprint()
        }
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }
}
