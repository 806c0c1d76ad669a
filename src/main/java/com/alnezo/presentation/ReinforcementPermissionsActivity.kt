/*
 * Shows a full-screen prompt for one Permission taken from the intent and routes the user's
 * answer. onCreate maps the permission to a TAG and four resource ids, binds the layout to the
 * viewModel, then setupContent hands the permission to the viewModel and fills the views.
 * setupObservers turns each selectedOption event into opening system settings, starting
 * FPSetupActivity or finishing, and every one of these paths ends the activity. The viewModel
 * receives the FROM_DEEPLINK flag as a constructor parameter.
 */
package com.alnezo.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.ActivityReinforcementPermissionsBinding
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.viewmodel.ReinforcementNavigationAction
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * ReinforcementPermissionsActivity shows the user the specific request to allow the given [Permission]
 *
 * you can only use this activity with the intent extra:
 * * ReinforcementPermissionsActivity.PERMISSION: required Permission to be requested
 *
 * it will finish when the user decides to open the settings or dismiss
 */
internal class ReinforcementPermissionsActivity : BaseActivity() {
    companion object {

        /**
         * Optional Boolean extra, read once when the viewModel is created; if absent it defaults
         * to false.
         */
        const val FROM_DEEPLINK = "FROM_DEEPLINK"

        /**
         * Required serialized Permission extra; a missing or wrongly typed value leaves permission
         * null, so TAG becomes null and setupContent does nothing.
         */
        const val PERMISSION = "PERMISSION"

        /**
         * One screen tag per Permission value, assigned to TAG in onCreate.
         */
        const val TAG_NOTIFICATIONS = "PermisoRefuerzoNotificaciones"
        const val TAG_FINGERPRINT = "PermisoRefuerzoBiometria"
        const val TAG_LOCATION = "PermisoRefuerzoLocalizacion"
        const val TAG_CAMERA = "PermisoRefuerzoCamara"
    }

    /** Bindings */
    private var binding: ActivityReinforcementPermissionsBinding? = null

    /** ViewModels */
    private val viewModel: ReinforcementPermissionsViewModel by viewModel {
        // The viewModel delegate is lazy, so this lambda first runs when onCreate assigns
        // binding.viewModel, by which time intent is available.
        intent.run {
            parametersOf(getBooleanExtra(FROM_DEEPLINK, false))
        }
    }

    /** Private properties */
    override var hasActionBar: Boolean = false
    private var permission: Permission? = null
    /**
     * Each id stays null unless onCreate matched a Permission, and a null id leaves that view as
     * the layout defines it.
     */
    private var backgroundRes: Int? = null
    private var iconRes: Int? = null
    private var titleRes: Int? = null
    private var messageRes: Int? = null

    /**
     * The notification settings action and EXTRA_APP_PACKAGE are only used on API 26 and above;
     * older devices fall back to the app details screen.
     */
    @SuppressLint("InlinedApi")
    private fun openNotificationsSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
            // Closing the prompt once settings is launched keeps to the class contract that it
            // ends when the user opens the settings.
            finish()
        } else {
            openSettings()
        }
    }

    private fun openSettings() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            .addFlags(FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.fromParts("package", packageName, null))
        startActivity(intent)
        finish()
    }

    private fun setupContent() {
        // Copied to a local val so the null check smart-casts; the mutable property itself cannot
        // be smart-cast.
        val permission = this.permission
        if (permission != null) {
            viewModel.setPermission(permission)
            // Called with applicationContext, so the check is not tied to this activity instance.
            viewModel.checkPermissionStatus(applicationContext)

            binding?.let {
                backgroundRes?.let { res -> it.requestAppPermissionsMainBackground.setImageResource(res) }
                iconRes?.let { res -> it.requestAppPermissionsIcon.setImageResource(res) }
                titleRes?.let { res -> it.requestAppPermissionsTitle.setText(res) }
                messageRes?.let { res -> it.requestAppPermissionsMessage.setText(res) }
            }
        }
    }

    private fun setupObservers() {
        viewModel.selectedOption.observe(this, object : Observer<Event<ReinforcementNavigationAction>> {
            override fun onChanged(event: Event<ReinforcementNavigationAction>) {
                // Only a non-null contentIfNotHandled is acted on; NOTIFICATIONS uses the
                // dedicated settings screen, camera and location use app details,
                // NavigateToFPSetup replaces this screen, and any other action simply finishes.
                event?.contentIfNotHandled?.let { action ->
                    when (action) {
                        ReinforcementNavigationAction.NavigateToFPSetup -> {
                            startActivity(Intent(applicationContext, FPSetupActivity::class.java))
                            finish()
                        }
                        ReinforcementNavigationAction.RequestCameraPermission -> openSettings()
                        ReinforcementNavigationAction.RequestLocationPermission -> openSettings()
                        ReinforcementNavigationAction.RequestNotificationsPermission -> openNotificationsSettings()
                        else -> finish()
                    }
                }
            }
        })
    }

    /** @see Activity */
    override fun onBackPressed() {
        super.onBackPressed()
        // The viewModel is told of the dismissal only after the default back handling has run.
        viewModel.dismiss()
    }

    /** @see Activity */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null instead of throwing when the extra is missing or of another
        // type.
        permission = intent.getSerializableExtra(PERMISSION) as? Permission

        when (permission) {
            Permission.NOTIFICATIONS -> {
                TAG = TAG_NOTIFICATIONS
                backgroundRes = R.drawable.background_alert
                iconRes = R.drawable.ic_icon_alert
                titleRes = R.string.activity_request_permissions_alert_title
                messageRes = R.string.activity_request_permissions_alert_message
            }
            Permission.FINGERPRINT -> {
                TAG = TAG_FINGERPRINT
                backgroundRes = R.drawable.background_fingerprint
                iconRes = R.drawable.ic_icon_fingerprint
                titleRes = R.string.activity_request_permissions_fingerprint_title
                messageRes = R.string.activity_request_permissions_fingerprint_message
            }
            Permission.LOCATION -> {
                TAG = TAG_LOCATION
                backgroundRes = R.drawable.background_location
                iconRes = R.drawable.ic_icon_map
                titleRes = R.string.activity_request_permissions_map_title
                messageRes = R.string.activity_request_permissions_map_message
            }
            Permission.CAMERA -> {
                TAG = TAG_CAMERA
                backgroundRes = R.drawable.background_camera
                iconRes = R.drawable.ic_icon_camera
                titleRes = R.string.activity_request_permissions_camera_title
                messageRes = R.string.activity_request_permissions_camera_message
            }
            else -> TAG = null
        }

        // Called before setContentView, so the full-screen mode is already in effect when the
        // layout is inflated.
        toggleFullScreen()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reinforcement_permissions)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        setupContent()
        // Registered after checkPermissionStatus, but a value already posted is still delivered,
        // because LiveData passes its latest value to a newly active observer.
        setupObservers()
    }
}
