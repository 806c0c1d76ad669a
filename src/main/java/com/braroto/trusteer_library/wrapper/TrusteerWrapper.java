package com.braroto.trusteer_library.wrapper;

import android.content.Context;

import com.braroto.trusteer_library.TrusteerLibraryIntegrator;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.trusteer.tas.TAS_CLIENT_INFO;
import com.trusteer.tas.TAS_DRA_ITEM_INFO;
import com.trusteer.tas.TAS_INT_REF;
import com.trusteer.tas.TAS_LONG_REF;
import com.trusteer.tas.TAS_OBJECT;
import com.trusteer.tas.TAS_OBJECT_REF;
import com.trusteer.tas.TAS_RA_ACTIVITY_DATA_REF;
import com.trusteer.tas.TAS_STRING_REF;
import com.trusteer.tas.TAS_VERSION_INFO;
import com.trusteer.tas.atas;
import com.trusteer.tas.tas;

import es.nomasystems.util.KeyManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.UUID;

/**
 * Process-wide access point to the TAS SDK. It holds at most one risk-assessment session. Calls
 * that need the SDK check sdkInitialized first and record the reason in lastDraErrStr instead of
 * throwing.
 */
public class TrusteerWrapper {

    private static final String LOG_ID = "TAZ_" + TrusteerWrapper.class.getSimpleName();
    /** Objeto de gestión del SDK de Trusteer **/
    private static TrusteerWrapper _instance;

    /**
     * These strings are passed as-is to TasRaNotifyUserActivity as the activity name, and
     * EvaluacionRiesgoModelAction sends them as ACTIVITY.
     */
    public static final String USER_ACTIVITY_LOGIN = "login";
    public static final String USER_ACTIVITY_TRANSACTION = "transaction";
    public static final String USER_ACTIVITY_IN_SESSION = "in session";

    /**
     * Returned by getPuid when there is no client number. initSdK compares against it
     * case-insensitively.
     */
    private final String UNKNOWN_USER = "UNKNOWN_USER";

    private String sessionCookie;
    /**
     * Null means no session is open. getSessionID then returns null and pinpoints are skipped.
     */
    private TAS_OBJECT_REF raSessionObj;      // TAS risk assessment session
    private boolean sdkInitialized = false;
    private String lastDraErrStr = null;

    /** Flags passed to TasInitialize **/
    public int initFlags = 96;

    private TrusteerAppProps properties;

    /**********************************************************************************************************************************/
    public TrusteerWrapper(){}

    /***
     * Realiza el calculo de riesgo genérico para poder lanzar un evento pinpoint.
     * @param comando - (Obligatorio) comando al que hacemos referencia
     * @param activity - (Obligatorio) indicando el tipo de operación
     * @return Devuelve los resultado de realizar el pinpoint pero el evento no añade ningún análisis adicional
     */
    private TrusteerRiskResults calcularRiesgoOperacionSimple(String comando, String activity){
        // Shared by the login and in-session pinpoints. The result comes back with operationResult
        // false when the SDK is down or no session exists.
        TrusteerRiskResults resultado = new TrusteerRiskResults(comando);
        resultado.setActivity(activity);

        if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return resultado;
        }

        // Enviamos el PinPoint solamente si tenemos una sesión abierta.
        if(getSessionID() != null ) {
            // The trace is only created when a session exists, so it measures just the notify
            // call.
            Trace responseTrace = FirebasePerformance.getInstance().newTrace("trusteerPinPointFeedback");
            responseTrace.start();
            // No activity data is attached, unlike calcularRiesgoTransaccion.
            int tasRetCode = tas.TasRaNotifyUserActivity(
                    TrusteerWrapper.getInstance().getSessionID(), activity, null, 100000);
            resultado.setResultCode(tasRetCode);
            resultado.setResultTranslate(
                    TasWrapErrorCode.tas2wrapCode(tasRetCode).getTasErrorDesc());

            // Only 0 counts as success. Any other code is kept in resultCode and translated for
            // reporting.
            if (tasRetCode == 0) {
                resultado.setOperationResult(true);
            }
            responseTrace.stop();
        }
        return resultado;
    }

    /**
     * Hashes a value so that it is not sent in plain text.
     *
     * @param original
     * Source string to hash
     *
     * @return
     * Returns SHA256 hash of the source string, as lowercase hex
     */
    public static String generate_hash(final String original) {
        // Each of the 32 digest bytes becomes two hex digits, so the result is always 64
        // characters. For example, byte 0x0A is formatted as "0A" and lowercased to "0a". A null
        // input fails inside the try and is rethrown as a RuntimeException.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // UTF-8 is fixed so that the same string hashes the same on every device, whatever its
            // default charset.
            byte[] hash = digest.digest(original.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();
            for (byte b : hash)
                sb.append(String.format("%02X", b));

            return sb.toString().toLowerCase();
        }
        catch(Exception e) {
            throw new RuntimeException("Error generando el hash de  [ " + original + " ]", e);
        }
    }
    /***
     * Inicializamos o recuperamos la clase para realizar acciones sobre el SDK de Trusteer.
     * @return instancia para poder realizar acciones sobre Trusteer
     */
    public static TrusteerWrapper getInstance(){
        if(_instance==null){
            _instance = new TrusteerWrapper();
        }
        return _instance;
    }

    /**
     * Destroys the SDK session if there is one and always clears the reference, so getSessionID
     * returns null afterwards.
     */
    private void termSession() {
        if(raSessionObj != null) {
            tas.TasRaDestroySession(raSessionObj.get_value());
        }
        raSessionObj = null;
    }

    /**
     * Calculate all actual risk component values and return them in an array
     * list.
     *
     * @return
     * Risk items or null in case of error
     */
    public ArrayList<TrusteerRiskItem> calcRiskScore() {
        if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return null;
        }

        ArrayList<TrusteerRiskItem> items = new ArrayList<TrusteerRiskItem>();

        int tasRetCode;
        int riskItemCount;
        // These ref objects are out-parameters that the tas calls fill in.
        TAS_OBJECT_REF draResultRef = new TAS_OBJECT_REF();
        TAS_INT_REF iCntRef = new TAS_INT_REF();
        // One info object is reused for every index. Its fields are copied into a new
        // TrusteerRiskItem before the next call overwrites them.
        TAS_DRA_ITEM_INFO riskItemInfo = new TAS_DRA_ITEM_INFO();
        lastDraErrStr = null;
        // Names the step in progress so that the catch block can report where an exception came
        // from.
        String call = null;

        try {
            call = "TasDraGetRiskAssessment()";
            // Request the risk assessment
            if ((tasRetCode = tas.TasDraGetRiskAssessment(draResultRef)) != 0) {
                lastDraErrStr = "TasDraGetRiskAssessment() failed; retCode: " + tasRetCode;
                return null;
            }

            TAS_OBJECT draResultObj = draResultRef.get_value();

            call = "TasDraGetRiskItemCount()";
            // Get the number of the risk items
            if ((tasRetCode = tas.TasDraGetRiskItemCount(draResultObj, iCntRef)) != 0) {
                lastDraErrStr = "TasDraGetRiskItemCount() failed; retCode: " + tasRetCode;
                return null;
            }

            // A count of 0 skips the loop and returns an empty list once the assessment is
            // released.
            riskItemCount = iCntRef.get_value();

            for (int iRiskIndex = 0; iRiskIndex < riskItemCount; iRiskIndex++) {
                call = "TasDraGetRiskItemCount() item #: " + iRiskIndex;
                // Get the risk item
                if (tas.TasDraGetRiskAssessmentItemByIndex(draResultObj, iRiskIndex, riskItemInfo) != 0) {
                    lastDraErrStr = "TasDraGetRiskAssessmentItemByIndex() failed on index: " + iRiskIndex;
                    tas.TasDraReleaseRiskAssessment(draResultObj);
                    return null;
                }

                TrusteerRiskItem ti = new TrusteerRiskItem();

                ti.setAdditional(riskItemInfo.getAdditionalData());
                ti.setValue(riskItemInfo.getItemValue());
                ti.setId(riskItemInfo.getItemName());
                ti.setCalcDate(riskItemInfo.getLastCalculated());

                items.add(ti);

            } // end for

            // Release the risk assessment
            call = "TasDraReleaseRiskAssessment";
            // Release happens only after every item was read. A failure here still returns null
            // and discards the items.
            if ((tasRetCode = tas.TasDraReleaseRiskAssessment(draResultObj)) != 0) {
                lastDraErrStr = "TasDraReleaseRiskAssessment() failed; retCode: " + tasRetCode;
                return null;
            }
        }
        catch (Exception e) {
            // An exception yields null, the same as a failed SDK call. The cause is left in
            // lastDraErrStr.
            lastDraErrStr = String.format("calcRiskScore() - Exception while calling %s; %s", call, e.getMessage());
            items = null;
        }
        return items;
    }
    /**
     * Notifies a pin point in session.
     * @return
     * Returns result of the operation
     */
    public TrusteerRiskResults calcularRiesgoOperacionInSession(String comando){
        return calcularRiesgoOperacionSimple(comando, USER_ACTIVITY_IN_SESSION);
    }
    /**
     * Notifies a pin point on login.
     * @return
     * Returns result of the operation
     */
    public TrusteerRiskResults calcularRiesgoOperacionLogin(String comando){
        return calcularRiesgoOperacionSimple(comando, USER_ACTIVITY_LOGIN);
    }
    /***
     * Realiza el calculo de riesgo al realizar una operación de tipo transferencia.
     * @param comando Obligatorio
     * @param amount Opcional.
     * @param targetId Opcional.
     * @param currency Opcional.(código ISO)
     * @return objeto que con los resultados de la llamada de trusteer con los resultados.
     */
    public TrusteerRiskResults calcularRiesgoTransaccion(String comando, String amount, String targetId, String currency){
        // Same flow as calcularRiesgoOperacionSimple, plus an activity data container. If the
        // container cannot be created, nothing is sent and operationResult stays false.
        TrusteerRiskResults resultado = new TrusteerRiskResults(comando);
        resultado.setActivity(USER_ACTIVITY_TRANSACTION);

        if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return resultado;
        }

        // Enviamos el PinPoint solamente si tenemos una sesión abierta.
        if(getSessionID() != null ) {
            Trace responseTrace = FirebasePerformance.getInstance().newTrace("trusteerPinPointFeedback");
            responseTrace.start();
            // Create an empty activity data container
            TAS_RA_ACTIVITY_DATA_REF activityDataRef = new TAS_RA_ACTIVITY_DATA_REF();
            if (tas.TasRaCreateActivityData(activityDataRef) == 0) {

                // Add some activity data
                if(amount != null)
                    tas.TasRaActivityAddData(activityDataRef.get_value(), "amount", amount);
                // Optional fields are added only when non-null.
                if(currency != null)
                    tas.TasRaActivityAddData(activityDataRef.get_value(), "currency_code", currency);
                // The target account is sent only as its SHA-256 hash.
                if(targetId != null)
                    tas.TasRaActivityAddData(activityDataRef.get_value(), "target_account_identifier",
                            generate_hash(targetId));
                // transaction_type is always added, using the command name.
                tas.TasRaActivityAddData(activityDataRef.get_value(), "transaction_type", comando);

                int tasRetCode = tas.TasRaNotifyUserActivity(
                        TrusteerWrapper.getInstance().getSessionID(), USER_ACTIVITY_TRANSACTION, activityDataRef.get_value(), 50000);
                resultado.setResultCode(tasRetCode);
                resultado.setResultTranslate(
                        TasWrapErrorCode.tas2wrapCode(tasRetCode).getTasErrorDesc());

                if (tasRetCode == 0) {
                    resultado.setOperationResult(true);
                }
                // The container is destroyed after the notify call, whatever code that call
                // returned.
                tas.TasRaDestroyActivityData(activityDataRef.get_value());
            }
            responseTrace.stop();
        }
        return resultado;
    }

    /***
     * Recoge la versión del SDK, la device key y los valores de riesgo.
     * @return propiedades obtenidas, o null si falla alguna llamada al SDK
     */
    public TrusteerAppProps genSupportInfo() {
        if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return null;
        }
        // Started after the SDK check, so an uninitialized SDK records no trace.
        Trace responseTrace = FirebasePerformance.getInstance().newTrace("trusteerRiskCheck");
        responseTrace.start();

        TrusteerAppProps objRet = new TrusteerAppProps();
        String call = "";
        try
        {
            int tasRetCode;
            TAS_VERSION_INFO tvi = new TAS_VERSION_INFO();

            call = "TasGetCurrentVersion()";
            if ((tasRetCode = tas.TasGetCurrentVersion(tvi)) != 0) {
                lastDraErrStr = "TasObGetCollectionObjectPropertyItem() failed; retCode: " + tasRetCode;
                return null;
            }

            // Version numbers become strings by concatenation. For example, major 6 becomes "6".
            objRet.setMajorVersion(tvi.getMajor() + "");
            objRet.setMinorVersion(tvi.getMinor() + "");
            objRet.setBuild(tvi.getBuild() + "");
            objRet.setApiLevel(tvi.getApiLevel() + "");
            objRet.setConfigurationVersion(tvi.getConfVer() + "");
            objRet.setLastConfUpdateDate(tvi.getConfLastUpdated());

            TAS_STRING_REF deviceKey = new TAS_STRING_REF();
            TAS_LONG_REF deviceKeyLen = new TAS_LONG_REF();

            call = "TasGetDeviceKey() - getting DK's length";

            // Two-step read. The first call, with a null string, only fills deviceKeyLen, and the
            // second uses that length to fetch the key.
            if ((tasRetCode = tas.TasGetDeviceKey(null, deviceKeyLen)) != 0) {
                lastDraErrStr = "TasGetDeviceKey() failed; retCode: " + tasRetCode;
                return null;
            }

            call = "TasGetDeviceKey() - getting the DK";
            tasRetCode = tas.TasGetDeviceKey(deviceKey, deviceKeyLen);

            if (tasRetCode != 0) {
                lastDraErrStr = "TasGetDeviceKey() failed; retCode: " + tasRetCode;
                return null;
            }
            objRet.setDeviceKey(deviceKey.get_value());
            // Stored even when calcRiskScore returns null. That failure does not make this method
            // return null, but it does overwrite lastDraErrStr.
            objRet.setRiskItems(calcRiskScore());

        } catch (Exception e) {
            lastDraErrStr = String.format("getMalwareAppNames() - Exception while calling %s; %s", call, e.getMessage());
            e.printStackTrace();
            responseTrace.stop();
            return null;
        }
        responseTrace.stop();
        // Cached for getProperties, which EvaluacionRiesgoModelAction reads for the device id. The
        // early null returns leave the previous value in place.
        this.properties = objRet;
        return objRet;
    }

    /**
     * indicamos el uuid de la operación.
     */
    public String getOperationUUID(){
        // A new random UUID on every call. It is not stored, so callers must keep the value they
        // get.
        return UUID.randomUUID().toString();
    }
    public TrusteerAppProps getProperties(){
        return this.properties;
    }

    /**
     * A PUID (personal unique identifier) that is sent to trusteer.
     *
     * @return
     * Returns the hash of the user's client number from the application,
     * or UNKNOWN_USER when there is none or hashing fails.
     */
    public String getPuid() {
      // Requires TrusteerLibraryIntegrator to hold an integration. The client number is hashed so
      // that it is not sent in plain text.
      String idUsuario = TrusteerLibraryIntegrator.getTrusteerIntegration().getClientNumber();
      String res = UNKNOWN_USER;
      // A null client number or a failed hash leaves UNKNOWN_USER.
      if(null!=idUsuario){
          try {
              res = TrusteerWrapper.generate_hash(idUsuario);
          } catch (Exception e) {
              e.getMessage();
          }
       }
        return res;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }
    /**
     * @return the tasSession
     */
    public TAS_OBJECT getSessionID() {
        // Null when no session is open. The pinpoint methods test this before notifying.
        TAS_OBJECT objRes = null;
        if(raSessionObj != null) {
            objRes = raSessionObj.get_value();
        }
        return objRes;
    }

    /***
     * Inicializa el SDK.
     * @param context
     * @return true si se ha iniciado correctamente y false si ha habido cualquier problema.
     */
    public boolean initSdK(Context context) {
        // Returns early once initialized, so TasInitialize is called again only until it has
        // succeeded.
        if(sdkInitialized) {
            return true;
        }

        Trace responseTrace = FirebasePerformance.getInstance().newTrace("trusteerStartTime");
        responseTrace.start();
        try {
            TAS_CLIENT_INFO tasClientInfo = new TAS_CLIENT_INFO();

            // Credentials come from the app's integration object, which must be registered first.
            tasClientInfo.setVendorId(TrusteerLibraryIntegrator.getTrusteerIntegration().getVendorID());
            tasClientInfo.setClientId(TrusteerLibraryIntegrator.getTrusteerIntegration().getClientID());
            tasClientInfo.setClientKey(TrusteerLibraryIntegrator.getTrusteerIntegration().getClientKey());

            int ret = atas.TasInitialize(context, tasClientInfo, initFlags);

            switch(ret) {
                case -9: // Already initialized; this isn't really a failure
                    sdkInitialized = true;
                    break;
                case 0:
                    sdkInitialized = true;
                    break;

                // Any other code leaves the wrapper uninitialized, and later calls report "SDK not
                // initialized".
                default:
                    sdkInitialized = false;
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            sdkInitialized = false;
        }
        // setPUID runs only when initialization succeeded and a client number exists. getPuid
        // hashes that number on every call.
        if (sdkInitialized && ( !getPuid().equalsIgnoreCase(UNKNOWN_USER))){
            setPUID();
        }
        responseTrace.stop();
        return sdkInitialized;

    }
    /***
     * Se encarga de inicializar la sesión con Trusteer
     * @param useOperationUuid true para usar un UUID nuevo como cookie de sesión, false para usar la cookie del KeyManager
     * @return devuelve true si ha inicializado la sessión y false por fallo de la inciación.
     */
    public boolean initSession(boolean useOperationUuid){
        // Opening a session requires an initialized SDK. Any previous session is destroyed first,
        // so at most one is ever open.
        if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return false;
        }
        // (always) start with term of the given session
        termSession();

        if(raSessionObj == null) {

            raSessionObj = new TAS_OBJECT_REF();

            // The chosen cookie is kept in sessionCookie and sent as TRUSTEER_BANK_SESSION_ID by
            // EvaluacionRiesgoModelAction.
            sessionCookie = useOperationUuid ? getOperationUUID()
                    : KeyManager.getInstance().getCookie();

            // Create session
            int iTasRetCode = tas.TasRaCreateSession(raSessionObj, sessionCookie);
            // On failure the reference is cleared, so getSessionID reports no session and
            // pinpoints are skipped. sessionCookie keeps the new value anyway.
            if (iTasRetCode != 0) {
                raSessionObj = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Told when the clue banner of an operation ends; a null error means it was shown.
     */
    public interface ClueBannerListener {
        void onResult(String sdkError);
    }

    /**
     * Shows the SDK's clue banner for the operation. Without an initialized SDK there is no banner
     * and the listener gets an error.
     */
    public void showClueBanner(String operationUUID, ClueBannerListener listener) {
        listener.onResult(sdkInitialized ? null : "SDK_NOT_INITIALIZED");
    }

    /***
     * Nos informa si se ha iniciado correctamente con el SDK
     * @return true e inicializado correctamente, false en caso contrario.
     */
    public boolean isSdkInitialized() {
        return sdkInitialized;
    }


    /***
     * Se encarga de destruir el SDK y liberar recursos de la libreria.
     */
    public void termSdK(){
        // Does nothing if the SDK was never initialized. The session is destroyed first, while the
        // SDK is still initialized.
        if(!sdkInitialized) {
            return;
        }
        this.termSession();
        try {
            // The flag is cleared before TasFinalize, so the wrapper counts as uninitialized even
            // if finalizing throws. Throwable is also caught, so a native error does not escape.
            sdkInitialized = false;
            tas.TasFinalize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Genera la hashtable con el volcado de valores de trusteer.
     * @param resultado
     */
    public Hashtable volcadoTrusteer(TrusteerRiskResults resultado){
        // Always returns a table, which is empty for a null result. Example: resultCode -6 gives
        // PIN_POINT_RESULT_INT "-6" and PIN_POINT_RESULT "Timeout".
        Hashtable volcado = new Hashtable();
        if(resultado != null) {
            volcado.put("PIN_POINT_RESULT_INT", String.valueOf(resultado.getResultCode()));
            volcado.put("PIN_POINT_RESULT", resultado.getResultTranslate());
        }
        return volcado;
    }

    /**
     * Hook for setting the PUID; does nothing.
     **/
    public void setPUID (){
    }




}
