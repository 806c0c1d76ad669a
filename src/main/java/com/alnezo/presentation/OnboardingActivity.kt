/*
 * Runs the onboarding in one FrameLayout built in code, swapping fragments without a back stack as
 * the view model emits NavigationAction events. Notification settings open outside the app, and
 * each onResume asks the view model to re-check notifications, so coming back from there can move
 * the flow on. The fingerprint step runs as a separate activity, and its end calls
 * fingerprintCompleted whatever result it returns.
 */
package com.alnezo.presentation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alnezo.navigation.NavigationUtil
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction
import com.elroro.coreui.base.BaseKoinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Permissions onboarding: notifications first, then fingerprint (through [FPSetupActivity]), then
 * the closing screen. It follows the NavigationAction events of [OnboardingViewModel].
 */
class OnboardingActivity : BaseKoinActivity<OnboardingViewModel>() {

    override val mViewModel: OnboardingViewModel by viewModel()

    private var containerId = View.generateViewId()

    /**
     * Registered as a property initializer, before the activity is created, as activity-result
     * launchers must be; the result code and data are not read.
     */
    private val fingerprintSetup = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mViewModel.fingerprintCompleted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the previous container id so fragments restored by the fragment manager find
        // their view again.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        setContentView(FrameLayout(this).apply { id = containerId })

        mViewModel.navigationAction.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { navigate(it) }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onResume() {
        super.onResume()
        // Back from the system settings: the view model reacts only if the state changed there.
        mViewModel.checkNotifications()
    }

    private fun navigate(action: NavigationAction) {
        when (action) {
            NavigationAction.ShowNotification -> show(OnboardingNotificationFragment())
            NavigationAction.ShowNotificationSettings -> openNotificationSettings()
            // Started through the registered launcher so that its return triggers
            // fingerprintCompleted.
            NavigationAction.ShowFingerprint -> fingerprintSetup.launch(Intent(this, FPSetupActivity::class.java))
            // The flag tells the closing screen apart from the partly completed case below.
            NavigationAction.OnboardingCompleted -> show(OnboardingCompletedFragment.newInstance(true))
            NavigationAction.OnboardingPartiallyCompleted -> show(OnboardingCompletedFragment.newInstance(false))
            NavigationAction.Dismiss -> finish()
        }
    }

    private fun openNotificationSettings() {
        // App-level notification settings exist from API 26; older versions fall back to the app
        // info screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        } else {
            NavigationUtil.goToSettingAppInfo(this)
        }
    }

    private fun show(fragment: Fragment) {
        // No back stack, so Back leaves the activity rather than stepping back through onboarding
        // screens.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    private companion object {
        const val KEY_CONTAINER_ID = "onboarding_container_id"
    }
}
