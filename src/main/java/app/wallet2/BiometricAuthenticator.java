package app.wallet2;

import ai.pridatra.hd.BiometricPromptInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class BiometricAuthenticator {
    // 32783 is BIOMETRIC_STRONG | DEVICE_CREDENTIAL.
    public static void authenticate(m2.w_2 activity, String title, String subtitle, Function0 onSuccess, Function0 onFailure) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        // Any nonzero result for 32783 calls onFailure at once, and no prompt is created.
        if (new r.H0_2(new P1.d_2(activity)).a(32783) != 0) {
            onFailure.invoke();
            return;
        }
        Executor executor = L1.h_2.c(activity);
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        AuthCallback callback = new AuthCallback(onSuccess, onFailure);
        m2.v_2 host = (m2.v_2) activity.w.b;
        androidx.lifecycle.i0_2 viewModelStore = activity.g();
        androidx.lifecycle.f0_2 factory = activity.d();
        q2.b_2 extras = activity.e();
        Intrinsics.checkNotNullParameter(factory, "factory");
        A1.m_2 provider = new A1.m_2(viewModelStore, factory, extras);
        kotlin.reflect.KClass modelClass = g5.v_2.a(v.u_2.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default key prefix plus the class's qualified name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by that name. The executor
        // and callback are assigned on every call.
        v.u_2 biometricViewModel = (v.u_2) provider.y(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        biometricViewModel.b = executor;
        biometricViewModel.c = callback;
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!T3.b_2.F(32783)) {
            throw new IllegalArgumentException(StringUtil.appendIntAndBuild(new StringBuilder("Authenticator combination is unsupported on API "),
                    Build.VERSION.SDK_INT, ": BIOMETRIC_STRONG | DEVICE_CREDENTIAL"));
        }
        // The negative text is always null here. Only the first check below can throw, and only
        // when device credential is not allowed.
        boolean deviceCredentialAllowed = T3.b_2.C(32783);
        if (TextUtils.isEmpty(null) && !deviceCredentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && deviceCredentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        BiometricPromptInfo promptInfo = new BiometricPromptInfo(title, subtitle);
        m2.K_2 fragmentManager = host.f;
        // In both logged cases the method returns without calling onSuccess or onFailure.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
        } else if (fragmentManager.O()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
        } else {
            // A fragment already registered under this tag is reused. Otherwise a new one is added
            // under the tag before the prompt is set up.
            v.n_2 fragment = (v.n_2) fragmentManager.D("androidx.biometric.BiometricFragment");
            if (fragment == null) {
                fragment = new v.n_2();
                m2.a_2 transaction = new m2.a_2(fragmentManager);
                transaction.f(0, fragment, "androidx.biometric.BiometricFragment");
                transaction.e(true, true);
                fragmentManager.A(true);
                fragmentManager.E();
            }
            m2.w_2 clientActivity = fragment.i();
            if (clientActivity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            } else {
                v.u_2 fragmentViewModel = fragment.F0;
                fragmentViewModel.d = promptInfo;
                fragmentViewModel.e = null;
                if (fragment.M()) {
                    fragment.F0.i = fragment.n(2131755063);
                } else {
                    fragment.F0.i = null;
                }
                if (fragment.M() && new r.H0_2(new P1.d_2(clientActivity)).a(255) != 0) {
                    fragment.F0.l = true;
                    fragment.O();
                } else if (fragment.F0.n) {
                    // When the n flag is set, the prompt starts after 600 ms instead of at once.
                    fragment.E0.postDelayed(new v.m_2(fragment), 600L);
                } else {
                    fragment.T();
                }
            }
        }
    }
}
