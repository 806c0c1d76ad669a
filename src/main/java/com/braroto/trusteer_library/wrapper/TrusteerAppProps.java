/*
 * Holds the SDK version details, device key and risk items that TrusteerWrapper.genSupportInfo
 * gathers from the TAS API. genSupportInfo fills a new instance and keeps it as the wrapper's
 * properties only when its TAS calls succeed, and EvaluacionRiesgoModelAction reads the device key
 * from there.
 */
package com.braroto.trusteer_library.wrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class TrusteerAppProps implements Serializable {
    /**
     * The version fields hold numeric values from TAS_VERSION_INFO turned into decimal strings, so
     * a major version of 3 is stored as "3".
     */
    private String majorVersion;
    private String minorVersion;
    private String build;
    private String apiLevel;
    private String configurationVersion;
    private Date lastConfUpdateDate;
    private String deviceKey;
    /**
     * May be null even in stored properties, because calcRiskScore returns null on a failure
     * without making genSupportInfo fail.
     */
    private ArrayList<TrusteerRiskItem> riskItems;

    public String getApiLevel() {
        return apiLevel;
    }

    public String getBuild() {
        return build;
    }

    public String getConfigurationVersion() {
        return configurationVersion;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public Date getLastConfUpdateDate() {
        return lastConfUpdateDate;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public ArrayList<TrusteerRiskItem> getRiskItems() {
        return riskItems;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setConfigurationVersion(String configurationVersion) {
        this.configurationVersion = configurationVersion;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setLastConfUpdateDate(Date lastConfUpdateDate) {
        this.lastConfUpdateDate = lastConfUpdateDate;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setRiskItems(ArrayList<TrusteerRiskItem> riskItems) {
        this.riskItems = riskItems;
    }
}
