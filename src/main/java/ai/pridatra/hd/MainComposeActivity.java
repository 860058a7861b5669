/*
 * Hosts the wallet's Compose UI and turns incoming intents into a NavigationTarget kept in
 * intentState, which the content built by MainContentLambda reads. onCreate and onNewIntent both
 * run parseIntent and write the result to that state, so a later intent reaches the UI already on
 * screen without rebuilding it. On each onResume it tries to start RelayPushService once a wallet
 * exists and relay is configured.
 */
package ai.pridatra.hd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.text.StringsKt;
import androidx.compose.runtime.SnapshotStateKt;
import composition.ComposableLambda;

public final class MainComposeActivity extends FragmentActivity {

    public static final int NO_FLAGS = 0;

    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set only after the start call succeeds, so a failure is retried on the next onResume;
     * nothing resets it.
     */
    public boolean relayStarted;
    /**
     * Observable state whose writes recompose readers; it holds IdleState until onCreate stores
     * the parsed launch intent.
     */
    public final androidx.compose.runtime.MutableState intentState = SnapshotStateKt.mutableStateOf(IdleState.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

    // Registers the notification permission request before the activity is started.
    public MainComposeActivity() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback());
    }

    /**
     * Priority is the payment intent id, then the connect invitation id, then the data URI, then
     * Idle. Blank extras are skipped and ids are trimmed, so an extra of '  ' plus a data URI
     * yields DeepLinkAction; a null intent yields Idle.
     */
    public static NavigationTarget parseIntent(Intent intent) {
        NavigationTarget state;
        NavigationTarget idle = IdleState.INSTANCE;
        if (intent == null) {
            state = idle;
        } else {
            String paymentIntentExtra = intent.getStringExtra("ai.pridatra.hd.OPEN_PAYMENT_INTENT_ID");
            String stringExtra2;
            if (paymentIntentExtra != null && !StringsKt.isBlank(paymentIntentExtra)) {
                String paymentIntentId = StringsKt.trim(paymentIntentExtra).toString();
                state = new OpenPayment(paymentIntentId);
            } else {
                stringExtra2 = intent.getStringExtra("com.velarumpay.wallet.OPEN_CONNECT_INVITATION_ID");
                if (stringExtra2 != null && !StringsKt.isBlank(stringExtra2)) {
                    String invitationId = StringsKt.trim(stringExtra2).toString();
                    state = new OpenConnectInvitation(invitationId);
                } else {
                    Uri data = intent.getData();
                    stringExtra2 = null;

                    if (data != null) {

                        stringExtra2 = data.toString();

                    }
                    if (stringExtra2 != null && !StringsKt.isBlank(stringExtra2)) {
                        // The full URI string is passed on untrimmed.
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
            // An exception from the start call is logged and not rethrown, leaving relayStarted
            // false.
            ContextCompat.startForegroundService(this, new Intent(this, RelayPushService.class));
            this.relayStarted = true;
        } catch (Exception e) {
            Log.w("MainComposeActivity", "failed to start relay push service", e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        NavigationTarget navigationTarget = parseIntent(getIntent());
        // Stored before setContent so the first composition already sees the launch target.
        intentState.setValue(navigationTarget);
        // The runtime notification permission exists only from API 33; older versions skip the
        // request.
        if ((sdkInt >= Build.VERSION_CODES.TIRAMISU) &&
                (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // Kind 1 wraps the startup content in the wallet theme.
        MainContentLambda mainContentLambda = new MainContentLambda(this, 1);
        ComposableLambda content = new ComposableLambda(227964926, mainContentLambda, true);
        ComponentActivityKt.setContent(this, null, content);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent rather than the launch one.
        this.setIntent(intent);
        intentState.setValue(parseIntent(intent));
    }

    @Override
    public final void onResume() {
        super.onResume();
        startRelayPushIfReady();
    }
}
