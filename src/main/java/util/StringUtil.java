package util;

/**
 * The hashCode and toString steps of the app's value classes. A hash step adds a field's hash to
 * the running value and multiplies by the factor; a builder step appends the last field and the
 * closing text.
 */
public final class StringUtil {
    private StringUtil() {
    }

    private static int step(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int addHash(int h, int f, Object v) { return step(h, f, v); }
    public static int addHash(int h, int f, boolean v) { return step(h, f, v); }
    public static int hashCombine(int h, int f, Object v) { return step(h, f, v); }
    public static int hashCombine(int h, int f, boolean v) { return step(h, f, v); }
    public static int combineHash(int h, int f, Object v) { return step(h, f, v); }
    public static int combineHash(int h, int f, boolean v) { return step(h, f, v); }
    public static int combineLongHash(int h, int f, long v) { return step(h, f, v); }
    public static int addBooleanHash(int h, int f, boolean v) { return step(h, f, v); }
    public static int mix(int h, int f, boolean v) { return step(h, f, v); }
    public static int mixHash(int h, int f, Object v) { return step(h, f, v); }
    public static int mixBoolean(int h, int f, boolean v) { return step(h, f, v); }
    public static int mixLong(int h, int f, long v) { return step(h, f, v); }
    public static int hashAppend(int h, int f, Object v) { return step(h, f, v); }
    public static int hashAppendBoolean(int h, int f, boolean v) { return step(h, f, v); }
    public static int hashStep(int h, int f, Object v) { return step(h, f, v); }

    public static String appendAndFinish(StringBuilder sb, Object last, String tail) { return sb.append(last).append(tail).toString(); }
    public static String appendAndBuild(StringBuilder sb, Object last, String tail) { return sb.append(last).append(tail).toString(); }
    public static String appendClosing(StringBuilder sb, Object last, String tail) { return sb.append(last).append(tail).toString(); }
    public static String finishString(StringBuilder sb, Object last, String tail) { return sb.append(last).append(tail).toString(); }
    public static String finishWith(StringBuilder sb, Object last, String tail) { return sb.append(last).append(tail).toString(); }
    public static String appendIntAndBuild(StringBuilder sb, int value, String tail) { return sb.append(value).append(tail).toString(); }

    public static String concat(Object a, Object b) { return String.valueOf(a) + b; }
    public static String concat(Object a, Object b, Object c) { return String.valueOf(a) + b + c; }
    public static String concatKey(String prefix, String value) { return prefix + value; }
    public static String prefixed(String prefix, String value) { return prefix + value; }
    public static String format(int value, String prefix, String suffix) { return prefix + value + suffix; }

    public static StringBuilder builderOf(String first, String second) { return new StringBuilder(first).append(second); }
    public static StringBuilder concatBuilder(String first, String second) { return new StringBuilder(first).append(second); }
}
