package app.strings;

/** The same helpers as util.StringUtil. */
public final class StringUtil extends util.StringUtil {
    private StringUtil() {}
}
