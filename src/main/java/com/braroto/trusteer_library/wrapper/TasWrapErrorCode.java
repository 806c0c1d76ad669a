/*
 * Pairs each TAS result code with a readable description, so that the raw integers returned by the
 * TAS calls in TrusteerWrapper can be turned into text. tas2wrapCode does the lookup, and the
 * wrapper stores getTasErrorDesc of the match in a TrusteerRiskResults.
 */
package com.braroto.trusteer_library.wrapper;

public enum TasWrapErrorCode {
    SUCCESS(0, "Success")
  , GENERAL_ERROR(-1, "General Error")
  , INTERNAL_ERROR(-2, "Internal Error")
  , WRONG_ARGUMENTS(-3, "Wrong Arguments")
  , DRA_ITEM_NOT_FOUND(-4, "DRA Item Not Found")
  , NO_POLLING(-5, "Tried to use polling when configured to non-polling")
  , TIMEOUT(-6, "Timeout")
  , NOT_INITIALIZED(-7, "A component has not been initialized or configured ")
  , UNAUTHORIZED(-8, "Unauthorized")
  , ALREADY_INITIALIZED(-9, "Tas API Already initialized")
  , ARCH_NOT_SUPPORTED(-10, "Device's architecture is not supported")
  , RESULT_INTERNAL_EXCEPTION(-11, "Internal exception occurred")
  , RESULT_INCORRECT_SETUP(-12, "Could not initialize: requested operating mode's requirements were not fulfilled")
  , INSUFFICIENT_PERMISSIONS(-13, "Required permissions are not granted by the user")
  , MISSING_PERMISSIONS_IN_FOLDER(-14, "Missing permissions in the sdk folder")
  , RESULT_DISABLED_BY_CONFIGURATION(-15, "Could not initialize: disabled by configuration")
  , RESULT_NETWORK_ERROR(-16, "Network Error")
  , RESULT_CONNECTION_INTERNAL_TIMEOUT(-17, "Connection internal timeout")
  , RESULT_PINPOINT_CERTIFICATE_PROBLEM(-18, "Pinpoint certificate problem")

  ,TAS_NOT_INITIALIZED(1000, "Tas API was not initialized")
  ,TAS_DRA_NOT_INITIALIZED(1001, "Tas Risk assessment object was not initialized")
  ,TAS_INVALID_PARAMETER(1002, "Invalid method parameter(s)")

  ,EXCEPTION(1003, "Exception in code")

;


    /**
     * The codes are distinct across all constants, so tas2wrapCode finds at most one match.
     */
    private final int tasErrorCode;
    private final String tasErrorDesc;

    TasWrapErrorCode(int tasErrorCode, String tasErrorDesc) {
        this.tasErrorCode = tasErrorCode;
        this.tasErrorDesc = tasErrorDesc;
    }

    /**
     * Returns the integer as the TAS API reports it, the value tas2wrapCode compares against.
     */
    public int getTasCode() {
        return this.tasErrorCode;
    }

    public String getTasErrorDesc() {
        return tasErrorDesc;
    }

    /**
     * Translates a TAS APIs error code to TasWrapErrorCode
     *
     * @param src
     * TAS API's error code
     *
     * @return
     * TasWrapErrorCode
     */
    public static TasWrapErrorCode tas2wrapCode(int src) {
        // Constants are scanned in declaration order and the first match is returned.
        for (TasWrapErrorCode err : TasWrapErrorCode.values()) {
            if (err.getTasCode() == src)
                return err;
        }
        // Any code not listed falls through to SUCCESS; for example tas2wrapCode(-9) gives
        // ALREADY_INITIALIZED with "Tas API Already initialized", while tas2wrapCode(42) gives
        // SUCCESS and "Success".
        return TasWrapErrorCode.SUCCESS;
    }

    @Override
    public String toString() {
        // Produces text such as TasWrapErrorCode{tasErrorCode=-6, tasErrorDesc='Timeout'};
        // TrusteerWrapper reads getTasErrorDesc rather than this string.
        final StringBuilder sb = new StringBuilder("TasWrapErrorCode{");
        sb.append("tasErrorCode=").append(this.tasErrorCode);
        sb.append(", tasErrorDesc='").append(this.tasErrorDesc).append('\'');
        sb.append('}');
        return sb.toString();
    }


}
