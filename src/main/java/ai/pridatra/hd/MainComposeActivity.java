package ai.pridatra.hd;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.wallet2.B1_2;

import java.util.LinkedHashMap;

public final class MainComposeActivity extends m2.w_2 {

    public static final int NO_FLAGS = 0;

    public final k.f_2 permissionLauncher;
    public boolean relayStarted;
    /**
     * Holds the target parsed from the latest intent. It starts as IdleState and is replaced in
     * onCreate and onNewIntent.
     */
    public final androidx.compose.runtime.MutableState intentState = y0.d_2.K(IdleState.INSTANCE, y0.O_2.f);

    // Registers the notification permission request before the activity is started.
    public MainComposeActivity() {

        l.b_2 requestPermission = new l.b_2(1);
        FlagCallback flagCallback = new FlagCallback();
        h.m_2 registry = this.i_3;
        StringBuilder stringBuilder = new StringBuilder();
        String str = "activity_rq#";
        stringBuilder.append(str);
        // Each registration gets a distinct key from the incrementing counter.
        String key = stringBuilder.append(h_3.getAndIncrement()).toString();
        androidx.lifecycle.v_2 lifecycle = this.a_3;
        // Registration has to happen before STARTED. It runs in the constructor for that reason,
        // and any later registration throws IllegalStateException.
        if (lifecycle.c.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
            str = "LifecycleOwner ";
            String str2 = " is attempting to register while current state is ";
            String message = str + this + str2 + lifecycle.c + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        registry.d(key);
        LinkedHashMap map = registry.c;
        k.d_2 container = (k.d_2) map.get(key);
        // An existing container for the key is reused, so its observers stay together.
        if (container == null) {
            container = new k.d_2(lifecycle);
        }
        B1_2 lifecycleEventObserver = new B1_2(registry, key, flagCallback, requestPermission, 1);
        container.a.a(lifecycleEventObserver);
        container.b.add(lifecycleEventObserver);
        map.put(key, container);
        permissionLauncher = new k.f_2(registry, key, requestPermission, 0);
    }

    /**
     * The first match wins: the payment intent extra, then the connect invitation extra, then the
     * data URI. A null intent, or one with none of these, yields IdleState.
     */
    public static NavigationTarget parseIntent(Intent intent) {
        NavigationTarget state;
        NavigationTarget idle = IdleState.INSTANCE;
        if (intent == null) {
            state = idle;
        } else {
            String stringExtra = intent.getStringExtra("ai.pridatra.hd.OPEN_PAYMENT_INTENT_ID");
            String stringExtra2;
            if (stringExtra != null && !o5.g_2.r0(stringExtra)) {
                String paymentIntentId = o5.g_2.C0(stringExtra).toString();
                state = new OpenPayment(paymentIntentId);
            } else {
                stringExtra2 = intent.getStringExtra("com.velarumpay.wallet.OPEN_CONNECT_INVITATION_ID");
                if (stringExtra2 != null && !o5.g_2.r0(stringExtra2)) {
                    String invitationId = o5.g_2.C0(stringExtra2).toString();
                    state = new OpenConnectInvitation(invitationId);
                } else {
                    Uri data = intent.getData();
                    stringExtra2 = null;

                    if (data != null) {

                        stringExtra2 = data.toString();

                    }
                    if (stringExtra2 != null && !o5.g_2.r0(stringExtra2)) {
                        state = new DeepLinkAction(stringExtra2);
                    } else {

                        state = idle;

                    }
                }
            }
        }
        return state;
    }

    public final void startRelayPushIfReady() {
        // relayStarted is set only after the start call returns. After a failure, or while there
        // is no wallet or relay config, the next onResume tries again.
        if (relayStarted) {
            return;
        }
        WalletRepository repository = WalletRepository.INSTANCE;
        if (!repository.hasWallet(this)) {
            return;
        }
        if (!repository.isRelayConfigured(this)) {
            return;
        }
        try {
            L1.d_2.b(this, new Intent(this, RelayPushService.class));
            this.relayStarted = true;
        } catch (Exception e) {
            Log.w("MainComposeActivity", "failed to start relay push service", e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int defaultScrim = h.q_2.a;
        f5.c_2 darkModeDetector = h.H_2.c;
        h.I_2 statusBarStyle = new h.I_2(0, 0, darkModeDetector);
        int lightScrim = h.q_2.a;
        int darkScrim = h.q_2.b;
        h.I_2 navigationBarStyle = new h.I_2(lightScrim, darkScrim, darkModeDetector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = (Boolean) darkModeDetector.j(resources);
        Resources resources2 = decorView.getResources();
        boolean navigationBarDark = (Boolean) darkModeDetector.j(resources2);
        int sdkInt = Build.VERSION.SDK_INT;
        h.r_2 edgeToEdge;
        // The edge-to-edge implementation is chosen by API level: 30 and up, 29, 28, and older.
        if (sdkInt >= 30) {
            edgeToEdge = new h.u_2();
        } else if (sdkInt >= 29) {
            edgeToEdge = new h.t_2();
        } else if (sdkInt >= 28) {
            edgeToEdge = new h.s_2();
        } else {
            edgeToEdge = new h.r_2();
        }
        Window window = getWindow();
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window window1 = getWindow();
        edgeToEdge.a(window1);
        super.onCreate(bundle);
        NavigationTarget navigationTarget = parseIntent(getIntent());
        intentState.setValue(navigationTarget);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is made only
        // when the check returns nonzero.
        if ((sdkInt >= 33) &&
                (L1.h_2.a(this, "android.permission.POST_NOTIFICATIONS")) != 0) {
            permissionLauncher.Q("android.permission.POST_NOTIFICATIONS");
        }
        MainContentLambda mainContentLambda = new MainContentLambda(this, 1);
        G0.c_2 content = new G0.c_2(227964926, mainContentLambda, true);
        ViewGroup.LayoutParams layoutParams = i.c_2.a;
        ViewGroup contentParent = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = contentParent.getChildAt(0);
        k1.j0_2 composeView = null;
        if (existingView instanceof k1.j0_2) {
            composeView = (k1.j0_2) existingView;
        }
        // An existing compose view in the content frame is reused. Otherwise a new one is created
        // and the decor view gets its owner tags before setContentView.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            k1.j0_2 view = new k1.j0_2(this);
            view.setParentCompositionContext(null);
            view.setContent(content);
            View rootView = this.getWindow().getDecorView();
            if (androidx.lifecycle.W_2.f(rootView) == null) {
                androidx.lifecycle.W_2.k(rootView, this);
            }
            if (androidx.lifecycle.W_2.g(rootView) == null) {
                rootView.setTag(2131361996, this);
            }
            if (a.a_2.q(rootView) == null) {
                rootView.setTag(2131361995, this);
            }
            this.setContentView(view, layoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent. Updating intentState lets the
        // composition react to the new target.
        this.setIntent(intent);
        intentState.setValue(parseIntent(intent));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the relay starts once a wallet and relay config exist.
        startRelayPushIfReady();
    }
}
