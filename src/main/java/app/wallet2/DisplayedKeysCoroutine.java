/*
 * Suspend body that reads the displayed asset keys from shared preferences and returns them as a
 * list. A stored value that is missing, null or blank yields WalletHelpers.supportedAssets.
 * Otherwise the comma-separated string is split and blank pieces are dropped.
 */
package app.wallet2;

import ai.pridatra.hd.WalletHelpers;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DisplayedKeysCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletViewModel host;

    public DisplayedKeysCoroutine(WalletViewModel connectKeyViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = connectKeyViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletViewModel connectKeyViewModel2 = this.host;
        ResultKt.throwOnFailure(obj);
        List assets = WalletHelpers.supportedAssets;
        String string = connectKeyViewModel2.getApplication().getSharedPreferences("velarum_identity_prefs", 0).getString("displayed_keys", "");
        if (string == null) {
            string = "";
        }
        if (StringsKt.isBlank(string)) {
            return WalletHelpers.supportedAssets;
        }
        // Comma-separated keys; blank entries are dropped
        Iterable parts = StringsKt.split(string, new String[]{","}, false, 0);
        ArrayList keys = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                keys.add(part);
            }
        }
        return keys;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its body at once with Unit; the
        // body has no suspension point, so the list comes back directly.
        return ((DisplayedKeysCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DisplayedKeysCoroutine(this.host, continuation);
    }
}
