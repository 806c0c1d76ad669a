/*
 * STAND-IN for the bank's backend (not part of the app): a small HTTP server on the JDK's
 * com.sun.net.httpserver that speaks the app's envelope, using the app's own KHashtable, KUtil and
 * AESEncryptDecryption so the format cannot drift.
 *
 * Protocol (the same choices as ModelAction):
 * - POST /asf/api/v2/input/N/ANDROID/{os}/{version}/{SHA-1(NACTIVA)}/{locale}; the body is a
 *   KHashtable, AES/CBC/PKCS5 encrypted when the x-braroto-iv header (hex IV) is present, else
 *   plain. The command name is the body key NOMBRECOMANDO.
 * - The device is found by the hash in the path; its request is decrypted with the device key
 *   (NLICENCIA + SHARED) or with its session key. The reply goes back under the same key with a
 *   fresh IV, or plain when the request was plain, always with an exact Content-Length.
 * - Desafio (device key only) opens a session: RESULTADO OK, CLAVE_SESION, ID_SESION.
 * - Errors: RESULTADO KO_..., PANTALLA {00_TIPO, 00_TITULO, 00_LIN_PAN_Error}, POPUP_TITULO,
 *   POPUP_TEXTO; KO_SESION when a command needs a session it lacks.
 *
 * - POST /asf/api/v2/reg/... (provisioning) and /asf/api/v1/rstpin/ (PIN recovery) take the same
 *   envelope, plain before provisioning; a device is not required there (rstpin with a session
 *   key finds its session by trying the open ones).
 * - The operations themselves are in BankOperations; the card image service in CardImages.
 *
 * Start: java -cp target/classes:target/test-classes stubs.bank.BankServer [port]
 * (port 0 or none = a free port; the address is printed). Tests call start(0) in-process.
 */
package stubs.bank;

import com.braroto.abancanetwork.model.AESEncryptDecryption;
import com.braroto.abancanetwork.utils.KUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import uk.co.elvivio.kserializable.KHashtable;

public class BankServer {

    /** One decoded request, as the request log keeps it. */
    public static class LoggedRequest {
        public final String path;
        public final String command;
        public final Hashtable<String, Object> params;
        public final String resultado;

        LoggedRequest(String path, String command, Hashtable<String, Object> params, String resultado) {
            this.path = path;
            this.command = command;
            this.params = params;
            this.resultado = resultado;
        }
    }

    /** What a handler sees: the device, its session (null if none) and the decoded params. */
    public static class Call {
        public final BankState.Device device;
        public final BankState.Session session;
        public final boolean deviceKey;
        public final Hashtable<String, Object> params;
        /** The request's HTTP headers (an operation code some commands send there). */
        public final com.sun.net.httpserver.Headers headers;

        Call(BankState.Device device, BankState.Session session, boolean deviceKey, Hashtable<String, Object> params,
                com.sun.net.httpserver.Headers headers) {
            this.device = device;
            this.session = session;
            this.deviceKey = deviceKey;
            this.params = params;
            this.headers = headers;
        }
    }

    public static final String FRONT_PATH = "/asf/api/v2/input/";
    public static final String REG_PATH = "/asf/api/v2/reg/";
    public static final String RESET_PIN_PATH = "/asf/api/v1/rstpin/";
    /** A push message opened: the body is its msg_index_id; no reply is read. */
    public static final String PUSH_READ_PATH = "/asf/api/v2/marcarleido";

    private final BankState state = new BankState();
    private final Map<String, Function<Call, Hashtable<String, Object>>> handlers = new HashMap<>();
    private final List<LoggedRequest> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    /** Plain GETs by path prefix (a letter's document): the rest of the path in, the body out (null: 404). */
    private final Map<String, Function<String, byte[]>> files = new HashMap<>();

    /** Test hooks: the next reply's RESULTADO, and the key the next reply is encrypted with. */
    private volatile String failNext;
    private volatile String nextReplyKey;

    public BankServer() {
        handlers.put("Desafio", this::desafio);
        new BankOperations(this);
        new CardImages(this);
    }

    void handle(String command, Function<Call, Hashtable<String, Object>> handler) {
        handlers.put(command, handler);
    }

    void serveFile(String path, Function<String, byte[]> handler) {
        files.put(path, handler);
    }

    /** Raw POSTs by path prefix (the document uploads), each answered by its handler. */
    private final Map<String, com.sun.net.httpserver.HttpHandler> posts = new HashMap<>();

    void servePost(String path, com.sun.net.httpserver.HttpHandler handler) {
        posts.put(path, handler);
    }

    public BankState state() {
        return state;
    }

    public List<LoggedRequest> requestLog() {
        return log;
    }

    public void failNext(String resultado) {
        failNext = resultado;
    }

    public void encryptNextReplyWith(String key) {
        nextReplyKey = key;
    }

    public synchronized void reset() {
        state.reset();
        log.clear();
        failNext = null;
        nextReplyKey = null;
    }

    /** Binds 127.0.0.1 on the given port (0 = a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[]{FRONT_PATH, REG_PATH, RESET_PIN_PATH}) {
            server.createContext(path, exchange -> {
                try {
                    front(exchange, path.equals(FRONT_PATH));
                } catch (IOException | RuntimeException e) {
                    // A fault of the stand-in itself: 500, which the app reads as a transport error.
                    e.printStackTrace();
                    exchange.sendResponseHeaders(500, -1);
                    exchange.close();
                }
            });
        }
        server.createContext(PUSH_READ_PATH, exchange -> {
            state.pushesRead.add(new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        files.forEach((path, handler) -> server.createContext(path, exchange -> {
            byte[] body = handler.apply(exchange.getRequestURI().getPath().substring(path.length()));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (body != null) {
                    os.write(body);
                }
            }
        }));
        posts.forEach(server::createContext);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    // ---- operations -------------------------------------------------------------------------

    private Hashtable<String, Object> desafio(Call call) {
        if (!call.deviceKey) {
            return error("KO_ERROR_NEGOCIO", "Desafío", "El desafío se cifra con la clave del dispositivo");
        }
        BankState.Session session = state.openSession(call.device);
        Hashtable<String, Object> reply = ok();
        reply.put("CLAVE_SESION", session.key);
        reply.put("ID_SESION", session.id);
        return reply;
    }

    // ---- envelope ---------------------------------------------------------------------------

    private void front(HttpExchange exchange, boolean needsDevice) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String ivHex = exchange.getRequestHeaders().getFirst("x-braroto-iv");
        String[] segments = path.split("/");
        BankState.Device device = segments.length >= 2 ? state.deviceByHash(segments[segments.length - 2]) : null;

        Hashtable<String, Object> params = null;
        String key = null;
        boolean deviceKey = false;
        if (ivHex == null) {
            params = decode(body, null, null);
        } else if (device != null) {
            params = decode(body, device.key(), ivHex);
            if (params != null) {
                key = device.key();
                deviceKey = true;
            } else if (state.session(device) != null) {
                key = state.session(device).key;
                params = decode(body, key, ivHex);
            }
        } else if (!needsDevice) {
            for (BankState.Session open : state.sessions()) {
                params = decode(body, open.key, ivHex);
                if (params != null) {
                    key = open.key;
                    device = open.device;
                    break;
                }
            }
        }

        Hashtable<String, Object> reply;
        String command = params == null ? null : (String) params.get("NOMBRECOMANDO");
        if (params == null) {
            key = null;
            reply = error("KO_ERROR_NEGOCIO", "Error", "Petición ilegible o dispositivo desconocido");
        } else if (device == null && needsDevice) {
            reply = error("KO_RMS", "Error", "Dispositivo no registrado");
        } else if (failNext != null) {
            reply = error(failNext, "Error", "Error forzado");
            failNext = null;
        } else if (!handlers.containsKey(command)) {
            reply = error("KO_ERROR_NEGOCIO", "Error", "Operación desconocida: " + command);
        } else {
            BankState.Session session = deviceKey || device == null ? null : state.session(device);
            if (!deviceKey && key != null && (session == null || session.expired)) {
                reply = error("KO_SESION", "Sesión", "Sesión caducada");
            } else {
                reply = handlers.get(command).apply(new Call(device, session, deviceKey, params, exchange.getRequestHeaders()));
            }
        }
        log.add(new LoggedRequest(path, command, params, (String) reply.get("RESULTADO")));
        if (nextReplyKey != null && key != null) {
            key = nextReplyKey;
            nextReplyKey = null;
        }
        send(exchange, reply, key);
    }

    private static Hashtable<String, Object> decode(byte[] body, String key, String ivHex) {
        try {
            byte[] plain = body;
            if (key != null) {
                plain = AESEncryptDecryption.decrypt(key.getBytes(StandardCharsets.UTF_8),
                        AESEncryptDecryption.hexStringToByteArray(ivHex), body);
            }
            KHashtable kh = new KHashtable();
            kh.deserialize(new DataInputStream(new ByteArrayInputStream(plain)));
            Hashtable<String, Object> params = KUtil.deserialize(kh);
            return params.get("NOMBRECOMANDO") instanceof String ? params : null;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    static void send(HttpExchange exchange, Hashtable<String, Object> reply, String key) throws IOException {
        byte[] bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            KUtil.serialize(reply).serialize(new DataOutputStream(out));
            bytes = out.toByteArray();
            if (key != null) {
                byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
                byte[] iv = AESEncryptDecryption.generateIV(keyBytes);
                bytes = AESEncryptDecryption.encrypt(keyBytes, iv, bytes);
                exchange.getResponseHeaders().add("x-braroto-iv", AESEncryptDecryption.bytesToHex(iv));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        // An exact length: 0 would mean chunked, which the app reads as an error.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static Hashtable<String, Object> ok() {
        Hashtable<String, Object> reply = new Hashtable<>();
        reply.put("RESULTADO", "OK");
        return reply;
    }

    /** The app's error form. */
    public static Hashtable<String, Object> error(String resultado, String title, String text) {
        Hashtable<String, Object> pantalla = new Hashtable<>();
        pantalla.put("00_TIPO", "ERROR_1");
        pantalla.put("00_TITULO", title);
        pantalla.put("00_LIN_PAN_Error", text);
        Hashtable<String, Object> reply = new Hashtable<>();
        reply.put("RESULTADO", resultado);
        reply.put("PANTALLA", pantalla);
        reply.put("POPUP_TITULO", title);
        reply.put("POPUP_TEXTO", text);
        return reply;
    }

    public static void main(String[] args) throws Exception {
        BankServer bank = new BankServer();
        int port = bank.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Bank stand-in listening on http://127.0.0.1:" + port
                + " (set -D" + "braroto.bank.url=http://127.0.0.1:" + port + ")");
        Thread.currentThread().join();
    }
}
