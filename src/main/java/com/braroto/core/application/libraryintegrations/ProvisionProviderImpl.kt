/*
 * Feeds the provisioning flow with device details, fixed version data and a completion flag kept
 * in CoreUtils preferences. The two start methods launch activities themselves rather than
 * returning intents, and they do nothing when the context is null.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent

import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.coreutils.CoreUtils

class ProvisionProviderImpl: ProvisionProvider {

    /**
     * Fixed at 6 here, whereas LoginProviderImpl and PermissionsProviderImpl read the current
     * length from SessionUtil.getPinLength.
     */
    override fun getDefaultPinLength() = 6

    override fun getDeviceBrand() = DeviceUtils.getDeviceBrand()

    override fun getDeviceManufacturer() = DeviceUtils.getDeviceManufacturer()

    override fun getDeviceModel() = DeviceUtils.getDeviceModel()

    override fun getDeviceUUID() = DeviceUtils.getDeviceUUID()

    /**
     * With SINGLE_TOP, a PinRecoveryActivity already on top of the task receives this intent
     * instead of having a second copy stacked on it.
     */
    override fun getNeedHelpWithPinActivityIntent(context: Context): Intent = Intent(context, PinRecoveryActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    override fun getPlataform() = "ANDROID"

    override fun getServiceVersion() = "11.1.0"

    override fun getBuildVersion() = "1999808"

    /**
     * Defaults to false, so a fresh install reports provisioning as not done until
     * setProvisionCompleted has stored true.
     */
    override fun isProvisionCompleted() = CoreUtils.preferences().getBoolean("PROVISION_COMPLETED", false)

    override fun setProvisionCompleted() {
        CoreUtils.preferences().saveBoolean("PROVISION_COMPLETED", true)
    }

    override fun startAfterProvisionActivityIntent(context: Context?) {
        context?.let {
            context.startActivity(IntentHelper.startActivityIntent(context))
        }
    }

    override fun startProvisionSMSHelpActivityIntent(context: Context?) {
        context?.let {
            context.startActivity(IntentHelper.provisionSMSHelpActivityIntent(context))
        }
    }

    override fun useTrusteer() = false

    override fun isEnterprise() = super.isEnterprise()

    override fun showNoButtonInStep1() = false
}
