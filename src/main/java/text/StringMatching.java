package text;

/** kotlin.text.StringsKt.startsWith(String, String, ignoreCase). */
public final class StringMatching {
    private StringMatching() {}

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase); }
}
