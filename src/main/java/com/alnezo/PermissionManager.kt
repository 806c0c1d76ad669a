/*
 * Handles runtime permissions for the app. Three queries read the package's requested permissions
 * and their grant flags from PackageManager. Two requestPermission overloads run a Dexter check
 * for one PermissionVO or for a list of them. Each request first logs an analytics screen hit.
 * Dexter's callbacks then go one of three ways: straight to the caller's callback, to a
 * RationalePermissionDialog whose Confirm or Cancel drives the PermissionToken, or to a
 * NavigationUtil screen for denials. Above Android Q, a granted read-storage permission also
 * counts as write, and the single-request path relies on this when Dexter reports a denial.
 */
package com.alnezo

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.alnezo.navigation.NavigationUtil
import com.alnezo.presentation.dialog.RationalePermissionDialog
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.model.asString
import com.alnezo.presentation.model.permissionMapper
import com.alnezo.presentation.viewmodel.RationalePermissionViewModel
import com.elroro.CoreIntegrator
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

object PermissionManager {

    /**
     * Returns every permission the manifest requests, granted or not, in manifest order, and
     * throws NameNotFoundException if the package lookup fails.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    @JvmStatic
    fun getAllDeclaredPermissions(context: Context): List<String> {
        val permissionList = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions

        return permissionList.toList()
    }

    @JvmStatic
    fun getAllDeniedPermissions(context: Context): List<String> {
        val deniedList = arrayListOf<String>()

        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        for (i in packageInfo.requestedPermissions.indices) {
            // The flags array runs parallel to requestedPermissions, so index i holds the flags of
            // the i-th name. Masking with REQUESTED_PERMISSION_GRANTED gives 0 exactly when the
            // grant bit is clear, and such names count as denied.
            if (packageInfo.requestedPermissionsFlags.get(i) and PackageInfo.REQUESTED_PERMISSION_GRANTED == 0) {
                deniedList.add(packageInfo.requestedPermissions[i])
            }
        }

        return deniedList
    }

    @JvmStatic
    fun getAllGrantedPermissions(context: Context): List<String> {
        val grantedList = arrayListOf<String>()

        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        for (i in packageInfo.requestedPermissions.indices) {
            // This is the same parallel-array test as in getAllDeniedPermissions, inverted: a
            // non-zero mask result means granted.
            if (packageInfo.requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                grantedList.add(packageInfo.requestedPermissions[i])
            }
        }

        // On API 30 and above (SDK_INT > Q), a granted READ_EXTERNAL_STORAGE also adds
        // WRITE_EXTERNAL_STORAGE, so callers see write as granted whenever read is. If write was
        // already granted, it then appears twice in the list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
            && grantedList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            grantedList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        return grantedList
    }

    @JvmStatic
    fun requestPermission(
        fragmentManager: FragmentManager,
        context: Context,
        permissionVO: PermissionVO,
        isGranted: (Boolean) -> Unit
    ) {
        // The hit is logged before the check, so it is recorded even when the permission is
        // already granted and no dialog appears.
        notifyRequestedPermission(permissionVO)
        Dexter.withContext(context)
            .withPermission(permissionVO.name)
            .withListener(object : PermissionListener {

                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    isGranted.invoke(true)
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    // Above Q the denial is re-evaluated, and the callback gets true only when a
                    // WRITE_STORAGE request is covered by granted read storage. On older versions
                    // the callback is handed to the denied-permission screen, and this listener
                    // does not invoke it itself.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        isGranted.invoke(checkWriteExternalStorageApi29(context, permissionVO))
                    } else {
                        NavigationUtil.goToDeniedPermission(context, permissionVO, isGranted)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?, token: PermissionToken?
                ) {
                    val vo = permission?.name?.permissionMapper() ?: return

                    // The dialog is built from the requested permissionVO. Confirm resumes the
                    // request, so the outcome later arrives through onPermissionGranted or
                    // onPermissionDenied. Cancel stops the request and reports false at once. If
                    // Dexter gives no name, or the name does not map, the method returns without a
                    // dialog.
                    RationalePermissionDialog.newInstance(permissionVO).apply {
                        onResult = {
                            when (it) {
                                is RationalePermissionViewModel.DialogNavigation.Confirm -> {
                                    token?.continuePermissionRequest()
                                }
                                is RationalePermissionViewModel.DialogNavigation.Cancel -> {
                                    token?.cancelPermissionRequest()
                                    isGranted.invoke(false)
                                }
                            }
                        }
                    }.also { it.show(fragmentManager, "RationalePermissionDialog") }
                }

            }).check()
    }

    @JvmStatic
    fun requestPermission(
        fragmentManager: FragmentManager,
        context: Context,
        permissionVOList: List<PermissionVO>,
        result: (MultiplePermissionResponse) -> Unit
    ) {
        // Every requested VO is passed for logging, giving one hit per VO whose asString() is
        // non-null.
        notifyRequestedPermission(permissionVO = permissionVOList.toTypedArray())
        Dexter.withContext(context)
            .withPermissions(permissionVOList.map { it.name })
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Responses are mapped back to PermissionVO and de-duplicated by name, so if
                    // two manifest names map to VOs with the same name, only the first is kept.
                    val deniedList = report.deniedPermissionResponses
                        .map { it.permissionName.permissionMapper() }
                        .distinctBy { it.name }
                    val grantedList = report.grantedPermissionResponses
                        .map { it.permissionName.permissionMapper() }
                        .distinctBy { it.name }

                    val _result = MultiplePermissionResponse(
                        deniedList = deniedList,
                        grantedList = grantedList
                    )

                    // The callback runs here only when every permission is granted. Otherwise the
                    // partly denied result and the callback both go to the denied-permissions
                    // screen.
                    if (report.areAllPermissionsGranted()) result.invoke(_result)
                    else NavigationUtil.goToDeniedMultiplePermission(context, _result, result)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>, token: PermissionToken
                ) {
                   // Only the first pending permission drives the rationale dialog, even when
                   // several need one. Confirm resumes the whole batch, so the final report still
                   // arrives through onPermissionsChecked. If that name is null or does not map,
                   // no dialog is shown.
                   permissions[0].name?.permissionMapper()?.let {
                       RationalePermissionDialog.newInstance(it).apply {
                           onResult = {
                               when (it) {
                                   is RationalePermissionViewModel.DialogNavigation.Confirm -> {
                                       token.continuePermissionRequest()
                                   }
                                   is RationalePermissionViewModel.DialogNavigation.Cancel -> {
                                       token.cancelPermissionRequest()
                                   }
                               }
                           }
                       }.also { it.show(fragmentManager, "RationalePermissionDialog") }
                   }
                }

            }).check()
    }

    /**
     * Logs one screen hit per VO, named "PermisoSolicitar" followed by its asString() value. VOs
     * whose asString() is null are skipped.
     */
    private fun notifyRequestedPermission(vararg permissionVO: PermissionVO) {
        permissionVO.forEach {
            it.asString()?.let { action ->
                CoreIntegrator.getAnalyticsProvider().registerScreenHit("PermisoSolicitar$action")
            }
        }
    }

    /**
     * Returns true only for a WRITE_STORAGE request above Q when the granted list holds
     * WRITE_EXTERNAL_STORAGE, which getAllGrantedPermissions adds whenever read storage is
     * granted. Every other case returns false.
     */
    private fun checkWriteExternalStorageApi29(context: Context, permissionVO: PermissionVO): Boolean {
        return if (permissionVO is PermissionVO.WRITE_STORAGE && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            getAllGrantedPermissions(context).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else false
    }
}
