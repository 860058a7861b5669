package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt string helpers under the name the project gives them. */
public class UrlParser {
    protected UrlParser() {}

    public static CharSequence trim(CharSequence s) { return StringsKt.trim(s); }

    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }

    /** indexOf$default: mask bit 2 = startIndex 0, bit 4 = ignoreCase false. */
    public static int indexOf(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
