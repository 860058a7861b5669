package app.wallet.util;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * An R8-merged holder. Its library members are here: kotlin.ResultKt (throwOnFailure, createFailure), RangesKt.until
 * and the foundation scroll pair. The screen composables under this name live with the screens.
 */
public final class WalletUtilsKt {
    private WalletUtilsKt() {}

    public static void throwIfFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    public static Object createFailure(Throwable t) { return kotlin.ResultKt.createFailure(t); }

    public static Object failureOf(Throwable t) { return kotlin.ResultKt.createFailure(t); }

    public static kotlin.ranges.IntRange intRangeUntil(int from, int to) { return kotlin.ranges.RangesKt.until(from, to); }

    public static ScrollState rememberScrollState(Composer composer) { return H5.d_2.h0(composer); }

    public static K0.o_2 scrollModifier(Modifier modifier, ScrollState state) { return K0.o_2.wrap(H5.d_2.b0(modifier, state)); }
}
