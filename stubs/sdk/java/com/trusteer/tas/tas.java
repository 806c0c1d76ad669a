/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

import java.util.Date;

/** The SDK's calls; each returns 0 on success and a negative code on failure. */
public class tas {
    static final int NOT_INITIALIZED = -1;
    static final int BAD_ARGUMENT = -2;
    static String deviceKey;

    public static int TasFinalize() {
        atas.context = null;
        return 0;
    }

    public static int TasRaCreateSession(TAS_OBJECT_REF session, String cookie) {
        if (atas.context == null) {
            return NOT_INITIALIZED;
        }
        session.value = new TAS_OBJECT();
        session.value.data.put("cookie", cookie);
        return 0;
    }

    public static int TasRaDestroySession(TAS_OBJECT session) {
        return session == null ? BAD_ARGUMENT : 0;
    }

    public static int TasRaCreateActivityData(TAS_RA_ACTIVITY_DATA_REF activityData) {
        activityData.value = new TAS_OBJECT();
        return 0;
    }

    public static int TasRaActivityAddData(TAS_OBJECT activityData, String key, String value) {
        if (activityData == null) {
            return BAD_ARGUMENT;
        }
        activityData.data.put(key, value);
        return 0;
    }

    public static int TasRaDestroyActivityData(TAS_OBJECT activityData) {
        return activityData == null ? BAD_ARGUMENT : 0;
    }

    public static int TasRaNotifyUserActivity(TAS_OBJECT session, String activity, TAS_OBJECT activityData, int timeout) {
        if (atas.context == null) {
            return NOT_INITIALIZED;
        }
        return session == null || activity == null ? BAD_ARGUMENT : 0;
    }

    public static int TasDraGetRiskAssessment(TAS_OBJECT_REF assessment) {
        if (atas.context == null) {
            return NOT_INITIALIZED;
        }
        assessment.value = new TAS_OBJECT();
        return 0;
    }

    public static int TasDraGetRiskItemCount(TAS_OBJECT assessment, TAS_INT_REF count) {
        count.value = assessment.data.size();
        return 0;
    }

    public static int TasDraGetRiskAssessmentItemByIndex(TAS_OBJECT assessment, int index, TAS_DRA_ITEM_INFO item) {
        if (index < 0 || index >= assessment.data.size()) {
            return BAD_ARGUMENT;
        }
        item.itemName = assessment.data.keySet().toArray(new String[0])[index];
        item.additionalData = assessment.data.get(item.itemName);
        item.itemValue = 0;
        item.lastCalculated = new Date();
        return 0;
    }

    public static int TasDraReleaseRiskAssessment(TAS_OBJECT assessment) {
        return assessment == null ? BAD_ARGUMENT : 0;
    }

    /** The version, its configuration dated when the SDK started. */
    public static int TasGetCurrentVersion(TAS_VERSION_INFO version) {
        if (atas.context == null) {
            return NOT_INITIALIZED;
        }
        version.confLastUpdated = atas.configured;
        return 0;
    }

    /** With a null string, only the length is given. */
    public static int TasGetDeviceKey(TAS_STRING_REF key, TAS_LONG_REF length) {
        if (deviceKey == null) {
            return NOT_INITIALIZED;
        }
        length.value = deviceKey.length();
        if (key != null) {
            key.value = deviceKey;
        }
        return 0;
    }
}
