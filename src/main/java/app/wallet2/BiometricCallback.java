/*
 * Bridges a biometric prompt to two no-argument callbacks: a successful authentication runs
 * onSuccess and an authentication error runs onFailure.
 */
package app.wallet2;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
        public final Function0 onFailure;
        public final Function0 onSuccess;

        public BiometricCallback(Function0 onSuccess, Function0 onFailure) {
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        @Override
        public final void onAuthenticationError(int errorCode, CharSequence errString) {
            Intrinsics.checkNotNullParameter(errString, "errString");
            // Only errors reach onFailure. A rejected attempt goes to onAuthenticationFailed,
            // which is not overridden, so neither callback runs while the prompt stays open.
            this.onFailure.invoke();
        }

        @Override
        public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.onSuccess.invoke();
        }
    }
