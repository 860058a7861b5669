/*
 * Shows a system prompt that accepts either a strong biometric or the device credential, and
 * reports the outcome through two callbacks. It first asks BiometricManager whether the device can
 * authenticate with those authenticators and calls onFailure at once if not. Otherwise it builds a
 * prompt limited to the same authenticators and hands the results to a BiometricCallback that
 * wraps the callbacks.
 */
package app.wallet2;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthenticator {
    // 32783 is BIOMETRIC_STRONG | DEVICE_CREDENTIAL.
    public static void authenticate(FragmentActivity activity, String title, String subtitle, Function0 onSuccess, Function0 onFailure) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        // Any status other than 0 (BIOMETRIC_SUCCESS), such as no enrolled biometrics or no
        // hardware, skips the prompt and reports failure straight away.
        if (BiometricManager.from(activity).canAuthenticate(32783) != 0) {
            onFailure.invoke();
            return;
        }
        // Prompt callbacks are delivered on this main-thread executor.
        Executor executor = ContextCompat.getMainExecutor(activity);
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        BiometricCallback callback = new BiometricCallback(onSuccess, onFailure);
        // No negative button is set; androidx requires that when DEVICE_CREDENTIAL is among the
        // allowed authenticators.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle).setAllowedAuthenticators(32783).build();
        new BiometricPrompt(activity, executor, callback).authenticate(promptInfo);
    }
}
