package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.startsWith under the name WalletRelayUtils calls it by. */
public final class StringMatching {
    private StringMatching() {}

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) { return StringsKt.startsWith(value, prefix, ignoreCase); }
}
