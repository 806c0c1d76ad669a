/*
 * Builds the list of permission states reported by the login module. Each requested name is
 * checked against the granted and denied sets from PermissionManager. A notification entry, read
 * from NotificationManagerCompat, is then appended to the list.
 */
package com.braroto.login.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.domain.particular.model.State
import com.alnezo.PermissionManager
import com.alnezo.domain.Permission

object PermissionUtils {

    /**
     * Relies on every sealed subclass of Permission being an object, since objectInstance is cast
     * to a non-null Permission.
     */
    private fun getDefaultPermissionList(): List<String> {
        return Permission::class.sealedSubclasses.map { (it.objectInstance as Permission).name }
    }

    private fun setupNotificationPermissionState(context: Context): PermissionState {
        return PermissionState(Permission.NOTIFICATIONS.name).apply {
            state = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                State.GRANTED.name
            } else {
                State.DENIED.name
            }
        }
    }

    fun setupPermissionState(
        context: Context,
        permissionNameList: List<String> = getDefaultPermissionList()
    ): List<PermissionState> {
        val permissionStateList = mutableListOf<PermissionState>()

        val permissionGrantedList = PermissionManager.getAllGrantedPermissions(context)
        val permissionDeniedList = PermissionManager.getAllDeniedPermissions(context)

        // Granted is checked before denied, so a name in both sets becomes GRANTED, and a name in
        // neither set becomes UNKNOWN.
        for (name in permissionNameList) {
            val permissionState = PermissionState(name)
            if (permissionGrantedList.contains(permissionState.name)) {
                permissionState.state = State.GRANTED.name
            } else {
                permissionState.state = if (permissionDeniedList.contains(permissionState.name)) {
                    State.DENIED.name
                } else {
                    State.UNKNOWN.name
                }
            }
            permissionStateList.add(permissionState)
        }

        // The notification entry is always added last, even when the caller's list already holds
        // the NOTIFICATIONS name, so that name can appear twice.
        permissionStateList.apply {
            add(setupNotificationPermissionState(context))
        }

        return permissionStateList
    }
}
