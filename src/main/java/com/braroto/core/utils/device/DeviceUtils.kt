/*
 * Gathers device facts from Build fields, the os.version property and the Firebase instance ID,
 * checks biometric readiness, and copies text to the clipboard with a toast; hasMarshmallow is the
 * API 23 switch EncryptionServices uses to pick a key store.
 */
package com.braroto.core.utils.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.biometric.BiometricManager

import com.braroto.R
import com.google.firebase.iid.FirebaseInstanceId

object DeviceUtils {

    fun getAndroidVersion(): String =
        Build.VERSION.RELEASE

    fun getDeviceBrand(): String =
        Build.BRAND

    fun getDeviceManufacturer(): String =
            Build.MANUFACTURER

    fun getDeviceModel(): String =
        Build.MODEL

    /**
     * Falls back to the literal NO_OS_VERSION when the property is unset, so the result is never
     * null.
     */
    fun getDeviceOSVersion(): String =
        System.getProperty("os.version") ?: "NO_OS_VERSION"

    /**
     * EncryptionServices uses this ID as the password when probing the file key store below API
     * 23.
     */
    fun getDeviceUUID(): String =
            FirebaseInstanceId.getInstance().id

    //Check si el telefono tiene sensor huella y esta configurado
    fun isFingerprintCapable(context: Context): Boolean {
        val biometricManager: BiometricManager = BiometricManager.from(context)

        // Every other status, such as no hardware or nothing enrolled, yields false.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                true
            else -> false
        }
    }

    fun copyToClipboard(ctx: Context, value: String) {
        val clipBoard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("EXAMPLEBANK", value)
        clipBoard.primaryClip = clip

        Toast.makeText(ctx, ctx.resources.getText(R.string
                .clipboard_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * Matches the two-argument overload except that the caller picks the clip label.
     */
    fun copyToClipboard(ctx: Context, value: String, tag: String) {
        val clipBoard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText(tag, value)
        clipBoard.primaryClip = clip

        Toast.makeText(ctx, ctx.resources.getText(R.string
                .clipboard_success), Toast.LENGTH_SHORT).show()
    }

    fun hasMarshmallow(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
