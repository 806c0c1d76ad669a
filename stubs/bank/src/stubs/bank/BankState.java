/*
 * STAND-IN for the bank's backend (not part of the app): the in-memory state of the bank
 * stand-in server. It holds the registered devices and the open sessions; nothing is persisted.
 */
package stubs.bank;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BankState {

    /** A provisioned device: NACTIVA identifies it, NLICENCIA (10) + SHARED (6) is its AES key. */
    public static class Device {
        public final String nactiva;
        public final String nlicencia;
        public final String shared;

        public Device(String nactiva, String nlicencia, String shared) {
            this.nactiva = nactiva;
            this.nlicencia = nlicencia;
            this.shared = shared;
        }

        public String key() {
            return nlicencia + shared;
        }
    }

    /** An open session: its id (the cookie) and its 16-character AES key. */
    public static class Session {
        public final String id;
        public final String key;
        public final Device device;

        Session(String id, String key, Device device) {
            this.id = id;
            this.key = key;
            this.device = device;
        }
    }

    /** The seed device that tests and the start command use. */
    public static final String SEED_NACTIVA = "ACT0000000000001";
    public static final String SEED_NLICENCIA = "LIC0000001";
    public static final String SEED_SHARED = "SHR001";

    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private final SecureRandom random = new SecureRandom();

    /** Devices by SHA-1(NACTIVA) in upper-case hex, as the app's URL carries it. */
    private final Map<String, Device> devicesByHash = new ConcurrentHashMap<>();
    /** The current session of each device, by NACTIVA. */
    private final Map<String, Session> sessionsByDevice = new ConcurrentHashMap<>();

    public BankState() {
        reset();
    }

    public synchronized void reset() {
        devicesByHash.clear();
        sessionsByDevice.clear();
        addDevice(new Device(SEED_NACTIVA, SEED_NLICENCIA, SEED_SHARED));
    }

    public void addDevice(Device device) {
        devicesByHash.put(hash(device.nactiva), device);
    }

    public Device deviceByHash(String hash) {
        return hash == null ? null : devicesByHash.get(hash.toUpperCase());
    }

    public Session session(Device device) {
        return sessionsByDevice.get(device.nactiva);
    }

    /** A new session replaces the device's previous one. */
    public Session openSession(Device device) {
        Session session = new Session(randomText(24), randomText(16), device);
        sessionsByDevice.put(device.nactiva, session);
        return session;
    }

    public String randomText(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }

    /** SHA-1 of the UTF-8 bytes, 40 upper-case hex digits. */
    public static String hash(String nactiva) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(nactiva.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
