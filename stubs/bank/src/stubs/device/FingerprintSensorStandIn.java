/*
 * Stand-in for the device's fingerprint sensor (a device facility): under Robolectric, the
 * system's biometric prompt keeps the CryptoObject the app hands it, and a finger that matches
 * hands it back unlocked, as the device does (Robolectric's own shadow drops it, so a key that
 * needs a fingerprint could never be used). Tests name it in @Config(shadows = ...) and touch().
 */
package stubs.device;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = BiometricPrompt.class, minSdk = 28)
public class FingerprintSensorStandIn {

    /** BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC. */
    private static final int BIOMETRIC = 2;

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        FingerprintSensorStandIn.crypto = crypto;
        FingerprintSensorStandIn.executor = executor;
        FingerprintSensorStandIn.callback = callback;
    }

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        authenticate(null, cancel, executor, callback);
    }

    @Resetter
    public static void reset() {
        crypto = null;
        executor = null;
        callback = null;
    }

    /** Whether a prompt waits for a finger. */
    public static boolean prompting() {
        return callback != null;
    }

    /** An enrolled finger on the sensor: the prompt succeeds with its unlocked CryptoObject. */
    public static void touch() {
        BiometricPrompt.AuthenticationCallback waiting = callback;
        BiometricPrompt.AuthenticationResult result = new BiometricPrompt.AuthenticationResult(crypto, BIOMETRIC);
        callback = null;
        executor.execute(() -> waiting.onAuthenticationSucceeded(result));
    }
}
