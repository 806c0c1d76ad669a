/*
 * Fills the shared setup layout with the notification-permission texts and routes its two actions
 * to the onboarding ViewModel: continue opens settings, cancel ends the setup. The ViewModel is
 * taken from the host activity through Koin, so this fragment works on the activity's instance
 * rather than a private one.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Onboarding step that asks for notifications: settings are opened from here, or the step is
 * skipped.
 */
internal class OnboardingNotificationFragment : BaseFPSetupFragment<OnboardingViewModel>() {
    override val mViewModel by sharedViewModel<OnboardingViewModel>()

    override var TAG: String? = "PermisosOnboardingNotificaciones"

    private lateinit var binding: FragmentFpsetupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        // Lets LiveData expressions in the data-bound layout observe with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvFPSetupTitle.text = getString(R.string.activity_request_permissions_alert_title)
        binding.tvFPSetupBody.text = getString(R.string.activity_request_permissions_alert_message)
        // The buttons come from the base class as nullable references, so a missing button is left
        // untouched rather than throwing.
        btContinue?.text = getString(R.string.button_permissions_open_settings)
        btCancel?.text = getString(R.string.button_permissions_not_now)
    }

    override fun onContinue() {
        mViewModel.openSettings()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }
}
