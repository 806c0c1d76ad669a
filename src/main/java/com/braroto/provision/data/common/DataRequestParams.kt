/*
 * Gathers device, app, language and security values from the integrators, preferences and security
 * utilities, each read once when the object is first loaded and then held for the rest of the
 * process. A missing source instance or property is replaced by a fixed marker string.
 */
package com.braroto.provision.data.common

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.SecurityUtils
import com.braroto.provision.provider.ProvisionIntegrator

import java.util.ArrayList

object DataRequestParams {

    /**
     * Fallback for any source instance or property that is null, so these fields never hold null.
     */
    private const val EMPTY_VALUE: String = "EMPTY_VALUE"

    const val SMS: String = "SI"

    val CGID = CoreUtils.preferences().getForm("NACTIVA") ?: EMPTY_VALUE

    val DEVICE_ID = ProvisionIntegrator.getInstance()?.deviceUUID ?: EMPTY_VALUE

    /**
     * Taken once at object initialization, so every later read returns the same timestamp string.
     */
    val RND = System.currentTimeMillis().toString()

    val VERSION = ProvisionIntegrator.getInstance()?.serviceVersion ?: EMPTY_VALUE

    val BUILD_VERSION = ProvisionIntegrator.getInstance()?.buildVersion ?: EMPTY_VALUE

    /**
     * Reads the same deviceUUID property as DEVICE_ID.
     */
    val TERMINAL_ID = ProvisionIntegrator.getInstance()?.deviceUUID ?: EMPTY_VALUE

    val PLATFORM = ProvisionIntegrator.getInstance()?.plataform ?: EMPTY_VALUE

    val DEVICE_NAME = ProvisionIntegrator.getInstance()?.deviceModel ?: EMPTY_VALUE

    val VENDOR = ProvisionIntegrator.getInstance()?.deviceManufacturer ?: EMPTY_VALUE

    /**
     * Reads the same plataform property as PLATFORM.
     */
    val VARIANT = ProvisionIntegrator.getInstance()?.plataform ?: EMPTY_VALUE

    val SOFT_VERSION = ProvisionIntegrator.getInstance()?.serviceVersion ?: EMPTY_VALUE

    val LANG = NetworkIntegrator.getNetworkIntegration()?.appLocale ?: EMPTY_VALUE

    val SUSPICIOUS_LIBRARIES : ArrayList<String> = SecurityUtils.getSuspiciousLibraries()
}
