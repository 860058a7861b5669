/*
 * Stands in for the device's biometric sensor and the system's biometric / device-credential prompt, which
 * Robolectric does not have. The app's BiometricAuthenticator runs the real androidx.biometric BiometricPrompt;
 * on API 30+ that hands the request to the platform BiometricPrompt, whose Robolectric shadow holds the session.
 * A test or the launcher answers it here, as a person at the sensor would: confirm() or cancel(). enroll(false)
 * makes the device report no usable authenticator, so the app takes its "cannot authenticate" path.
 */
package stubs.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import static org.robolectric.Shadows.shadowOf;

public final class BiometricSensor {
    /** The text the platform gives with ERROR_USER_CANCELED (androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED). */
    public static final String CANCELED_TEXT = "Authentication canceled by user.";

    private BiometricSensor() {}

    public static void enroll(Context context, boolean enrolled) {
        ShadowBiometricManager sensor = Shadow.extract(context.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(enrolled);
    }

    /** True while a prompt waits for the person at the sensor. */
    public static boolean isPrompting() {
        idle();
        return ShadowBiometricPrompt.getCurrentPrompt() != null;
    }

    /** The person touches the sensor (or enters the device credential): the waiting prompt succeeds. */
    public static void confirm() {
        requirePrompt();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
    }

    /** The person dismisses the prompt: it ends with ERROR_USER_CANCELED. */
    public static void cancel() {
        requirePrompt();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED, CANCELED_TEXT);
        idle();
    }

    private static void requirePrompt() {
        if (!isPrompting()) {
            throw new IllegalStateException("no biometric prompt is showing");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
