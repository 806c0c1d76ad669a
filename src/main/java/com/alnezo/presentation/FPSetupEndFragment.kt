/*
 * Shows the closing screen of the fingerprint setup flow by filling the shared setup layout with
 * the end title, body and animation. The continue button is the only way out: its click goes
 * through onCancel to finishSetup on the view model. Koin's sharedViewModel scopes that view model
 * to the host activity, so the earlier setup screens use the same instance.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupEndFragment : BaseFPSetupFragment<FPSetupViewModel>() {
    override val mViewModel by sharedViewModel<FPSetupViewModel>()

    override var TAG: String? = "BiometriaConfiguracionValidarBiometriaOK"

    private lateinit var binding: FragmentFpsetupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fpsetup,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData bound in the layout update while the view is
        // alive.
        binding.apply {
            lifecycleOwner = this@FPSetupEndFragment
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_fp_end_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_end_body)
        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")

        // The buttons are nullable, so the relabel and hide are skipped when one is absent; the
        // click is wired to onCancel rather than onContinue.
        btContinue?.let {
            it.text = it.resources.getString(R.string.fingerprint_fp_setup_end_button)
            it.setOnClickListener { onCancel() }
        }
        btCancel?.visibility = View.GONE
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }
}
