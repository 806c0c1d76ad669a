/*
 * Renders the closing onboarding screen in one of two variants, picked by a Boolean argument.
 * newInstance stores the flag in the arguments bundle, onCreate reads it into isCompleted and sets
 * TAG, onCreateView inflates the binding, and onViewCreated calls setupContent, which needs both
 * the flag and the inflated view. The primary button hands control to the shared
 * OnboardingViewModel through finishSetup.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.elroro.coreui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * OnboardingCompletedFragment shows the final screen of the onboarding flow
 */
internal class OnboardingCompletedFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key that newInstance writes and onCreate reads back, so both sides must use this
         * same key.
         */
        const val COMPLETED = "COMPLETED"

        /**
         * Use this factory method to create a new instance of this fragment using the provided parameters.
         *
         * @return A new instance of fragment OnboardingCompletedFragment.
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean): OnboardingCompletedFragment {
            // The Boolean given as showToolbar is stored under COMPLETED and becomes isCompleted
            // in onCreate, so passing true selects the full-success texts and animation.
            return OnboardingCompletedFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(COMPLETED, showToolbar)
                    }
                }
        }
    }

    private lateinit var binding: FragmentFpsetupBinding
    /**
     * Obtained with sharedViewModel, so finishSetup reaches the instance scoped to the host
     * activity rather than one owned by this fragment.
     */
    private val mViewModel: OnboardingViewModel by sharedViewModel()
    /**
     * Stays false when arguments are null or lack the key, which gives the partial variant.
     */
    private var isCompleted = false

    /**
     * Must run after onCreateView, since it dereferences binding and looks buttons up in the
     * fragment's view.
     */
    private fun setupContent() {
        // Setup animation and texts
        if (isCompleted) {
            binding.ivFPSetup.setAnimation("permisos-enhorabuena.json")
            binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_onboarding_completed_ok_title)
            binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_onboarding_completed_ok_body)
        } else {
            binding.ivFPSetup.setAnimation("permisos-hemos-terminado.json")
            binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_onboarding_completed_partial_title)
            binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_onboarding_completed_partial_body)
        }

        // Setup the enter button on click
        view?.findViewById<MaterialButton>(R.id.buttonPrimary)?.let {
            it.text = it.resources.getString(R.string.fingerprint_onboarding_completed_enter)
            it.setOnClickListener { mViewModel.finishSetup() }
        }

        // Hide unnecessary buttons
        view?.findViewById<MaterialButton>(R.id.buttonSecondary)?.visibility = GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isCompleted = it.getBoolean(COMPLETED, false)
            // TAG is only assigned when arguments exist; without them it keeps whatever value it
            // already had.
            TAG = if (isCompleted) {
                "PermisosOnboardingFinalCompleto"
            } else {
                "PermisosOnboardingFinalIncompleto"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        // Lets LiveData expressions in the data-bound layout update while this fragment's
        // lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }
}
