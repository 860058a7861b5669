package app.util;

/** The same helpers as util.StringUtil. */
public final class StringUtil extends util.StringUtil {
    private StringUtil() {}
}
