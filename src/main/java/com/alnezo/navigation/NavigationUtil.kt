/*
 * Opens the denied-permission screen and the app's system settings page. Both denied-permission
 * methods register a result launcher under a fixed key on the activity's registry, put the
 * response under the "PERMISSIONS_DENIED" extra, launch, and hand the outcome to a callback: a
 * Boolean for one permission, a MultiplePermissionResponse for several.
 */
package com.alnezo.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alnezo.MultiplePermissionResponse
import com.alnezo.presentation.DeniedPermissionActivity
import com.alnezo.presentation.model.PermissionVO

object NavigationUtil {
    fun goToDeniedPermission(
        context: Context,
        permissionVO: PermissionVO,
        isGranted: (Boolean) -> Unit
    ) {
        // Throws ClassCastException unless context is an AppCompatActivity. The launcher is
        // registered by key, which a started activity allows; each call replaces the callback.
        val startForResult =
            (context as AppCompatActivity).activityResultRegistry.register("DeniedPermission",
                ActivityResultContracts.StartActivityForResult()
            ) {
                // Only RESULT_OK counts as granted; a canceled result or any other code gives
                // false.
                isGranted(it.resultCode == Activity.RESULT_OK)
            }
        val deniedPermissionResult = Intent(context, DeniedPermissionActivity::class.java)

        // A single denied permission is sent as a response with an empty first list and the
        // permission in the second.
        deniedPermissionResult.putExtra(
            "PERMISSIONS_DENIED",
            MultiplePermissionResponse(emptyList(), listOf(permissionVO))
        )

        startForResult.launch(deniedPermissionResult)
    }

    fun goToDeniedMultiplePermission(
        context: Context,
        multiplePermissionResponse: MultiplePermissionResponse,
        result: (MultiplePermissionResponse) -> Unit
    ) {
        // Uses a different key from the single-permission launcher, so registering one does not
        // replace the other's callback.
        val startForResult =
            (context as AppCompatActivity).activityResultRegistry.register("DeniedMultiplePermission",
                ActivityResultContracts.StartActivityForResult()
            ) {
                val returnResultBundle = it?.data?.extras
                // A missing intent, missing extras or missing "PERMISSIONS_DENIED" entry all fall
                // back to a response with two empty lists, so the callback still receives a value.
                val returnResult = returnResultBundle?.let { bundle ->
                    returnResultBundle["PERMISSIONS_DENIED"] ?: MultiplePermissionResponse(emptyList(), emptyList())
                } ?: MultiplePermissionResponse(emptyList(), emptyList())
                result(returnResult as MultiplePermissionResponse)
            }
        val deniedPermissionResult = Intent(context, DeniedPermissionActivity::class.java)
        deniedPermissionResult.putExtra("PERMISSIONS_DENIED", multiplePermissionResponse)
        startForResult.launch(deniedPermissionResult)
    }

    //  Switch para activar el permiso en los settings del terminal
    fun goToSettingAppInfo(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                "package:${context.packageName}"
            )
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
