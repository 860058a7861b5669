package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt members under the name WalletRelayUtils calls them by. */
public final class UrlParser {
    private UrlParser() {}

    public static CharSequence trim(CharSequence value) { return StringsKt.trim(value); }

    public static String substringAfter(String value, String delimiter, String missing) { return StringsKt.substringAfter(value, delimiter, missing); }

    public static boolean isBlank(CharSequence value) { return StringsKt.isBlank(value); }

    /** indexOf$default: mask bit 2 takes the default start index (0), bit 4 the default ignoreCase (false). */
    public static int indexOf(CharSequence value, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(value, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
