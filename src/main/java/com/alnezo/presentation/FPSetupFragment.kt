/*
 * Opens the fingerprint setup flow for a user who has not configured it yet. newInstance stores a
 * toolbar flag in the arguments, onCreate reads it back, and onActivityCreated uses it to choose
 * between a toolbar back arrow and the cancel button as the way out. Both exits lead to
 * cancelSetup on the shared view model, while continue calls fpSetupContinue.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    override val mViewModel by sharedViewModel<FPSetupViewModel>()
    override var TAG: String? = "BiometriaEstadoSinConfigurar"

    private var showToolbar = false

    private lateinit var binding: FragmentFpsetupBinding

    companion object {
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"

        @JvmStatic
        fun newInstance(showToolbar: Boolean): FPSetupFragment {
            val fragment = FPSetupFragment()

            val args = Bundle()
            args.putBoolean(SHOW_TOOLBAR, showToolbar)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, showToolbar stays false, so a fragment built
        // without newInstance shows no toolbar.
        arguments?.let { args ->
            showToolbar = args.getBoolean(SHOW_TOOLBAR, false)
        }
    }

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
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the toolbar is shown, its back arrow takes over the cancel role and the cancel
        // button is hidden.
        if (showToolbar) {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)

            binding.toolbar.setNavigationOnClickListener { onCancel() }

            btCancel?.visibility = View.GONE
        }
        binding.ivFPSetup.setAnimation("acceso-seguro-touchid-android.json")
        btCancel?.text = resources.getString(R.string.button_permissions_not_now)
    }

    override fun onContinue() {
        mViewModel.fpSetupContinue()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }
}
