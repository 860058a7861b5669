package app.wallet2;

import ai.pridatra.hd.WalletHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "displayed_keys" entry from the "velarum_identity_prefs" preferences file and returns
 * the keys stored there.
 */
public final class DisplayedKeysCoroutine extends Y4.i_2 implements f5.e_2 {
    public final WalletViewModel host;

    public DisplayedKeysCoroutine(WalletViewModel connectKeyViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = connectKeyViewModel2;
    }

    @Override
    public final Object q(Object obj) {
        WalletViewModel connectKeyViewModel2 = this.host;
        H5.d_2.m0(obj);
        List assets = WalletHelpers.supportedAssets;
        String string = connectKeyViewModel2.getApplication().getSharedPreferences("velarum_identity_prefs", 0).getString("displayed_keys", "");
        // A null from getString is treated the same as an empty stored value.
        if (string == null) {
            string = "";
        }
        // If the stored value fails this check, the whole WalletHelpers.supportedAssets list is
        // returned instead of parsed keys.
        if (o5.g_2.r0(string)) {
            return WalletHelpers.supportedAssets;
        }
        // Comma-separated keys; blank entries are dropped
        Iterable parts = o5.g_2.x0(string, new String[]{","});
        ArrayList keys = new ArrayList<>();
        for (Object part : parts) {
            if (!o5.g_2.r0((String) part)) {
                keys.add(part);
            }
        }
        // This loop does not remove duplicates; entries stay in the order x0 yields them.
        return keys;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((DisplayedKeysCoroutine) n((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).q(S4.r_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object obj) {
        return new DisplayedKeysCoroutine(this.host, continuation);
    }
}
