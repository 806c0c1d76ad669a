/*
 * Runs a reminder screen that asks the user again to grant a single permission. The user can set
 * it up, be reminded later, or never see it again. setPermission must be called first: until then
 * every action only emits Dismiss and reports nothing. Each choice emits a
 * ReinforcementNavigationAction for the screen. When the screen was opened from a deep link, the
 * choice is also sent through SendReinforcementSelection. checkPermissionStatus closes the screen
 * as soon as the chosen permission is found granted.
 */
package com.alnezo.presentation.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alnezo.domain.model.ActionResult
import com.alnezo.domain.model.Permission
import com.alnezo.domain.model.ReinforcementSelection
import com.alnezo.domain.usecase.SendReinforcementSelection
import com.alnezo.provider.PermissionsProvider
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class ReinforcementPermissionsViewModel(
    private val fromDeepLink: Boolean,
    private val permissionsProvider: PermissionsProvider,
    private val sendReinforcementSelection: SendReinforcementSelection
) : BaseViewModel() {

    private var notificationsStatus: Boolean = true
    private var notificationsRequested = false
    /**
     * Domain permission for this screen. It stays null for unknown input, which turns reporting
     * and setup into no-ops.
     */
    private var permission: Permission? = null
    private val _selectedOption = MutableLiveData<Event<ReinforcementNavigationAction>>()
    val selectedOption: LiveData<Event<ReinforcementNavigationAction>> get() = _selectedOption

    init {
        if (!permissionsProvider.areNotificationsEnabled()) {
            notificationsStatus = permissionsProvider.areNotificationsEnabled()
        }
    }

    /**
     * Maps the presentation enum to the domain enum. Null or any value other than the four listed
     * gives null.
     */
    private fun getDomainPermission(permission: com.alnezo.presentation.Permission?): Permission? =
        when (permission) {
            com.alnezo.presentation.Permission.NOTIFICATIONS -> Permission.NOTIFICACIONES
            com.alnezo.presentation.Permission.FINGERPRINT -> Permission.BIOMETRIA
            com.alnezo.presentation.Permission.LOCATION -> Permission.LOCALIZACION
            com.alnezo.presentation.Permission.CAMERA -> Permission.CAMARA
            else -> null
        }

    private fun optionSelected(option: ReinforcementNavigationAction) {
        _selectedOption.value = Event(option)
    }

    /**
     * Reports only when the screen came from a deep link. A successful result is ignored, and only
     * a non-null error is passed to errorHandling.
     */
    private fun sendSelection(permission: Permission, actionResult: ActionResult) {
        if (fromDeepLink) {
            sendReinforcementSelection(
                SendReinforcementSelection.Params(
                    ReinforcementSelection(actionResult, permission)
                )
            ) { result ->
                if (result is Result.Error) {
                    result.error?.let { errorHandling(it) }
                }
            }
        }
    }

    /**
     * Closes the screen only if the current permission is now granted. Location counts as granted
     * with coarse access alone. With no permission set, no branch matches and nothing is emitted.
     */
    fun checkPermissionStatus(context: Context) {
        if (permission == Permission.BIOMETRIA && permissionsProvider.isFingerprintConfigured()
            || permission == Permission.NOTIFICACIONES && permissionsProvider.areNotificationsEnabled()
            || permission == Permission.CAMARA && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PERMISSION_GRANTED
            || permission == Permission.LOCALIZACION && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PERMISSION_GRANTED
        ) {
            _selectedOption.value = Event(ReinforcementNavigationAction.Dismiss)
        }
    }

    /**
     * "Later" choice. Only fingerprint stores this in the provider; other permissions are only
     * reported before the screen closes.
     */
    fun dismiss() {
        val result = ActionResult.EN_OTRO_MOMENTO
        if (permission == Permission.BIOMETRIA)
            permissionsProvider.setFingerprintReinforcementLater()
        permission?.let { sendSelection(it, result) }
        optionSelected(ReinforcementNavigationAction.Dismiss)
    }

    /**
     * Same steps as dismiss, but stores and reports the never-show-again choice.
     */
    fun setNeverShow() {
        val result = ActionResult.NO_MOSTRAR_MAS
        if (permission == Permission.BIOMETRIA)
            permissionsProvider.setDoNotShowFingerprintReinforcementAgain()
        permission?.let { sendSelection(it, result) }
        optionSelected(ReinforcementNavigationAction.Dismiss)
    }

    fun setPermission(permissionVO: com.alnezo.presentation.Permission?) {
        permission = getDomainPermission(permissionVO)
    }

    /**
     * Emits the step for the permission before reporting the CONFIGURAR choice. Only the
     * notification branch marks the request as made, so a later status check can follow up on it.
     */
    fun setup() {
        val result = ActionResult.CONFIGURAR
        permission?.let {
            when (it) {
                Permission.NOTIFICACIONES -> {
                    optionSelected(ReinforcementNavigationAction.RequestNotificationsPermission)
                    notificationsRequested = true
                }

                Permission.BIOMETRIA -> optionSelected(ReinforcementNavigationAction.NavigateToFPSetup)
                Permission.LOCALIZACION -> optionSelected(ReinforcementNavigationAction.RequestLocationPermission)
                Permission.CAMARA -> optionSelected(ReinforcementNavigationAction.RequestCameraPermission)
            }
        }

        permission?.let { sendSelection(it, result) }
    }
}
