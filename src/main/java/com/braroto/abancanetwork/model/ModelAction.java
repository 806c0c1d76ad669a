package com.braroto.abancanetwork.model;

import com.braroto.abancanetwork.utils.IDFieldNames;
import com.braroto.abancanetwork.utils.KUtil;
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpPOSTClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import es.nomasystems.util.KeyManager;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KSerializable;
import uk.co.elvivio.kserializable.KString;

/**
 * Clase <i>ModelAction</i>. Base de toda operación remota: una subclase fija commandName, llama a
 * initParams(), añade sus parámetros con addParam(), llama a sendRequest() y recibe la respuesta
 * en onSuccess() u onError().
 *
 * Protocolo (el mismo que el servidor):
 * - El cuerpo es un KHashtable serializado sin marcador de tipo. El nombre del comando viaja en
 *   NOMBRECOMANDO, con IDCOMANDO, el campo de identificación (NACTIVA), VERSION, IDIOMA y RND.
 * - Con clave de sesión el cuerpo va cifrado con AESEncryptDecryption y el IV en hexadecimal en
 *   la cabecera x-braroto-iv; sin clave (provisión, recuperación de PIN sin provisionar) va en
 *   claro y sin esa cabecera. La respuesta sigue la misma regla con su propio IV.
 * - El desafío (Desafio) cifra con la clave del dispositivo, NLICENCIA + SHARED, y devuelve
 *   CLAVE_SESION e ID_SESION.
 * - RESULTADO "OK" es éxito. Cualquier otro valor es error; la acción a realizar viene en
 *   ACCION_ERROR (el nombre de la constante) o se deduce de RESULTADO. Toda tabla de error lleva
 *   PANTALLA (00_TIPO, 00_TITULO, 00_LIN_PAN_Error), POPUP_TITULO y POPUP_TEXTO.
 * - Las cabeceras de addHeader viajan como cabeceras HTTP.
 * - Los callbacks llegan en el hilo del cliente HTTP, nunca con tabla o acción nulas.
 *
 */
public abstract class ModelAction implements CancelableAction, HttpClientListener {

    public static final String LOG_TAG = "ModelAction";

    /**
     * The screens switch on the ordinal: keep the order.
     */
    public enum Acciones {
        EXIT_ACTION,
        PREVIOUS_SCREEN_ACTION,
        BASE_SCREEN_ACTION,
        TIMEOUT_EXIT_ACTION,
        BUSINESS_ACTION
    }

    public static final String RESULTADO = "RESULTADO";
    public static final String RESULTADO_OK = "OK";
    public static final String PANTALLA = "PANTALLA";
    public static final String IV_HEADER = "x-braroto-iv";

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /**
     * When null, the class name without "ModelAction" is sent.
     */
    protected String commandName;
    protected String logTag = LOG_TAG;
    protected Hashtable<KSerializable, KSerializable> params;

    private String url;
    private Hashtable<String, String> headers;
    private HttpPOSTClient http;
    private volatile boolean cancelled;
    private ModelActionStatusListener statusListener;
    private boolean notified;

    public ModelAction() {

    }

    public abstract void execute();

    /**
     * Starts a request to the front URL.
     */
    protected void initParams() {
        initParams(URLManager.getUrlManager().getFrontURL());
    }

    /**
     * Starts a request to the given URL (provisioning, PIN reset) with the base parameters.
     */
    protected void initParams(String url) {
        this.url = url;
        notified = false;
        params = new Hashtable<>();
        headers = null;
        NetworkIntegrationInterface integration = NetworkIntegrator.getNetworkIntegration();
        addParam("NOMBRECOMANDO", resolveCommandName());
        addParam("IDCOMANDO", String.valueOf(SEQUENCE.incrementAndGet()));
        IDFieldNames idField = integration.getIDFieldName();
        if (idField != null) {
            addParam(idField.name(), integration.persistenceGetForm(idField.name()));
        }
        addParam("VERSION", integration.getAppVersion());
        addParam("IDIOMA", integration.getAppLocale());
        addParam("RND", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Any value KUtil.serialize takes: String, numbers, Boolean, byte[], Map, List, arrays or K
     * types. A null key or value adds nothing.
     */
    protected void addParam(String key, Object value) {
        KSerializable k = KUtil.serialize(value);
        if (key != null && k != null) {
            params.put(new KString(key), k);
        }
    }

    protected void addHeader(String name, String value) {
        if (headers == null) {
            headers = new Hashtable<>();
        }
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    /**
     * Serialises params, encrypts them when there is a key and posts them on a new thread.
     */
    protected void sendRequest() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new KHashtable(params).serialize(new DataOutputStream(bytes));
            byte[] body = bytes.toByteArray();
            String ivHex = null;
            String key = getKey();
            if (key != null && !key.isEmpty()) {
                byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
                byte[] iv = AESEncryptDecryption.generateIV(keyBytes);
                body = AESEncryptDecryption.encrypt(keyBytes, iv, body);
                ivHex = AESEncryptDecryption.bytesToHex(iv);
            }
            http = new HttpPOSTClient(this, url, body, ivHex, headers);
            http.start();
        } catch (Exception e) {
            reportError("No se ha podido enviar la petición", 3);
        }
    }

    /**
     * The key that encrypts the request and decrypts its reply: the session key by default.
     */
    protected String getKey() {
        return KeyManager.getInstance().getKey();
    }

    @Override
    public void finished(int responseCode, byte[] response, String ivHex) {
        if (cancelled) {
            return;
        }
        if (responseCode != 200 || response == null) {
            reportError("Error de comunicación (" + responseCode + ")", responseCode);
            return;
        }
        KHashtable kh = new KHashtable();
        try {
            byte[] plain = response;
            if (ivHex != null) {
                String key = getKey();
                if (key == null) {
                    throw new IllegalStateException("No key");
                }
                plain = AESEncryptDecryption.decrypt(key.getBytes(StandardCharsets.UTF_8),
                        AESEncryptDecryption.hexStringToByteArray(ivHex), response);
            }
            kh.deserialize(new DataInputStream(new ByteArrayInputStream(plain)));
        } catch (Exception | OutOfMemoryError e) {
            // A reply under another key fails here, or reads as garbage.
            reportError("Respuesta ilegible", 4);
            return;
        }
        processResponse(kh);
    }

    /**
     * Dispatches the decoded reply and then tells the status listener.
     */
    protected void processResponse(KHashtable kResponse) {
        Hashtable<String, Object> ht = KUtil.deserialize(kResponse);
        if (RESULTADO_OK.equals(ht.get(RESULTADO))) {
            NetworkIntegrator.getNetworkIntegration().setLastActivityTime(System.currentTimeMillis());
            onSuccess(ht);
        } else {
            onError(withScreen(ht, null), mapAction(ht));
        }
        notifyFinished();
    }

    /**
     * Builds an error table with PANTALLA, MENSAJE and CODIGO, hands it to onError with
     * EXIT_ACTION for a bad reply or BASE_SCREEN_ACTION for a transport error, and tells the
     * status listener.
     */
    protected void reportError(String message, int code) {
        Hashtable<String, Object> ht = new Hashtable<>();
        ht.put(RESULTADO, "KO_COMUNICACION");
        ht.put("CODIGO", String.valueOf(code));
        onError(withScreen(ht, message), code == 4 ? Acciones.EXIT_ACTION : Acciones.BASE_SCREEN_ACTION);
        notifyFinished();
    }

    /**
     * Success: the decoded reply, RESULTADO "OK".
     */
    protected void onSuccess(Hashtable<String, Object> ht) {

    }

    /**
     * Error: the reply or a local error table, always with PANTALLA.
     */
    protected void onError(Hashtable<String, Object> ht, Acciones action) {

    }

    public void setStatusListener(ModelActionStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public boolean cancel() {
        cancelled = true;
        if (http != null) {
            return http.cancel();
        }
        return true;
    }

    /**
     * Once per request, even when a callback reports a further error.
     */
    private void notifyFinished() {
        if (statusListener != null && !notified) {
            notified = true;
            statusListener.notifyFinished(this);
        }
    }

    private String resolveCommandName() {
        if (commandName != null) {
            return commandName;
        }
        String name = getClass().getSimpleName();
        return name.endsWith("ModelAction") ? name.substring(0, name.length() - "ModelAction".length()) : name;
    }

    private static Acciones mapAction(Hashtable<String, Object> ht) {
        Object accion = ht.get("ACCION_ERROR");
        if (accion instanceof String) {
            for (Acciones a : Acciones.values()) {
                if (a.name().equals(accion)) {
                    return a;
                }
            }
        }
        Object resultado = ht.get(RESULTADO);
        if ("KO_SESION".equals(resultado) || "KO_TIMEOUT".equals(resultado)) {
            return Acciones.TIMEOUT_EXIT_ACTION;
        }
        if ("KO_RMS".equals(resultado)) {
            return Acciones.EXIT_ACTION;
        }
        if ("KO_ERROR_HOST".equals(resultado) || "KO_ERROR_GATEWAY".equals(resultado)) {
            return Acciones.BASE_SCREEN_ACTION;
        }
        return Acciones.PREVIOUS_SCREEN_ACTION;
    }

    /**
     * Adds PANTALLA, POPUP_TITULO and POPUP_TEXTO when the table has no PANTALLA; message, when
     * given, is the text and also goes in MENSAJE.
     */
    private static Hashtable<String, Object> withScreen(Hashtable<String, Object> ht, String message) {
        if (!(ht.get(PANTALLA) instanceof Hashtable)) {
            String text = message != null ? message : "No se ha podido completar la operación";
            Hashtable<String, String> pantalla = new Hashtable<>();
            pantalla.put("00_TIPO", "ERROR_1");
            pantalla.put("00_TITULO", "Error");
            pantalla.put("00_LIN_PAN_Error", text);
            ht.put(PANTALLA, pantalla);
            if (!ht.containsKey("POPUP_TITULO")) {
                ht.put("POPUP_TITULO", "Error");
            }
            if (!ht.containsKey("POPUP_TEXTO")) {
                ht.put("POPUP_TEXTO", text);
            }
        }
        if (message != null) {
            ht.put("MENSAJE", message);
        }
        return ht;
    }
}
