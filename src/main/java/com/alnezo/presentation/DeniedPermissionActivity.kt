/*
 * Reads the permission response it was started with, shows its first denied permission through the
 * bound view model and waits for that view model to ask either to finish or to open the app's
 * settings. Opening settings sets a flag that the next onResume consumes, so returning from the
 * settings screen finishes the activity straight away. finishWithResult re-checks each denied
 * permission against those granted now and moves the newly granted ones into the granted list of
 * the result.
 */
package com.alnezo.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.MultiplePermissionResponse
import com.alnezo.PermissionManager
import com.alnezo.R
import com.alnezo.databinding.ActivityDeniedPermissionBinding
import com.alnezo.navigation.NavigationUtil
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Explains a denied permission (the first of the PERMISSIONS_DENIED extra) and offers the app's
 * system settings. It finishes with RESULT_OK, handing back the response with the permissions
 * granted since, once nothing is denied any more; otherwise with RESULT_CANCELED.
 */
class DeniedPermissionActivity : AppCompatActivity() {

    private val viewModel: PermissionViewModel by viewModel()
    private lateinit var response: MultiplePermissionResponse
    /**
     * Set only when settings are opened and reset on the next onResume, so an ordinary resume does
     * not close the screen.
     */
    private var settingsOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed extra falls back to an empty response: the screen then
        // shows PermissionVO.DEFAULT, and finishing gives RESULT_OK with two empty lists.
        response = intent.getSerializableExtra("PERMISSIONS_DENIED") as? MultiplePermissionResponse
            ?: MultiplePermissionResponse(emptyList(), emptyList())
        val permissionVO = response.deniedList.firstOrNull() ?: PermissionVO.DEFAULT

        val binding: ActivityDeniedPermissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_denied_permission)
        binding.lifecycleOwner = this
        binding.context = this
        binding.viewModel = viewModel
        binding.permissionVO = permissionVO
        // The view model gets the same permission the layout shows, so its actions refer to it.
        viewModel.setPermission(permissionVO)

        // An event acts only when contentIfNotHandled yields content; a null event is ignored.
        viewModel.finish.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let { finishWithResult() }
        })
        viewModel.goToSettings.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let {
                // Set before leaving, so the resume after the settings screen leads to
                // finishWithResult.
                settingsOpened = true
                NavigationUtil.goToSettingAppInfo(this)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (settingsOpened) {
            settingsOpened = false
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        val granted = PermissionManager.getAllGrantedPermissions(this)
        // Example: denied CAMERA and LOCATION with only CAMERA granted now gives nowGranted CAMERA
        // and stillDenied LOCATION, so the result is RESULT_CANCELED with CAMERA appended to the
        // granted list.
        val (nowGranted, stillDenied) = response.deniedList.partition { granted.contains(it.name) }
        val result = MultiplePermissionResponse(response.grantedList + nowGranted, stillDenied)
        // The result goes back under the same extra key the response arrived with.
        setResult(
            if (stillDenied.isEmpty()) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            Intent().putExtra("PERMISSIONS_DENIED", result)
        )
        finish()
    }
}
