package com.braroto.provision.provider;

import android.content.Context;
import android.content.Intent;

/**
 * What the provisioning flow asks of the app that hosts it: device values for the requests, the
 * screens to open around the flow and the provisioned flag.
 */
public interface ProvisionProvider {
    int getDefaultPinLength();

    String getDeviceBrand();

    String getDeviceManufacturer();

    String getDeviceModel();

    String getDeviceUUID();

    Intent getNeedHelpWithPinActivityIntent(Context context);

    String getPlataform();

    String getServiceVersion();

    String getBuildVersion();

    boolean isProvisionCompleted();

    void setProvisionCompleted();

    void startAfterProvisionActivityIntent(Context context);

    void startProvisionSMSHelpActivityIntent(Context context);

    boolean useTrusteer();

    /**
     * Private customers unless the app says otherwise.
     */
    default boolean isEnterprise() {
        return false;
    }

    boolean showNoButtonInStep1();
}
