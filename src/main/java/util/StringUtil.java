package util;

/**
 * The hashCode and toString steps that data classes share. Every step of the hash is
 * {@code (hash + value.hashCode()) * multiplier}, a null value adding 0; the string steps append
 * and finish a builder.
 */
public final class StringUtil {
    private StringUtil() {}

    public static int addHash(int hash, int multiplier, Object value) { return (hash + (value == null ? 0 : value.hashCode())) * multiplier; }
    public static int addHash(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
    public static int addHash(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    public static int hashCombine(int hash, int multiplier, Object value) { return addHash(hash, multiplier, value); }
    public static int combineHash(int hash, int multiplier, Object value) { return addHash(hash, multiplier, value); }
    public static int combineHash(int hash, int multiplier, boolean value) { return addHash(hash, multiplier, value); }
    public static int combineLongHash(int hash, int multiplier, long value) { return addHash(hash, multiplier, value); }
    public static int addBooleanHash(int hash, int multiplier, boolean value) { return addHash(hash, multiplier, value); }
    public static int mix(int hash, int multiplier, boolean value) { return addHash(hash, multiplier, value); }
    public static int mixHash(int hash, int multiplier, Object value) { return addHash(hash, multiplier, value); }
    public static int mixBoolean(int hash, int multiplier, boolean value) { return addHash(hash, multiplier, value); }
    public static int mixLong(int hash, int multiplier, long value) { return addHash(hash, multiplier, value); }
    public static int hashAppend(int hash, int multiplier, Object value) { return addHash(hash, multiplier, value); }
    public static int hashAppendBoolean(int hash, int multiplier, boolean value) { return addHash(hash, multiplier, value); }
    public static int hashStep(int hash, int multiplier, Object value) { return addHash(hash, multiplier, value); }

    public static String appendAndFinish(StringBuilder sb, Object value, String tail) { return sb.append(value).append(tail).toString(); }
    public static String appendAndBuild(StringBuilder sb, Object value, String tail) { return appendAndFinish(sb, value, tail); }
    public static String finishString(StringBuilder sb, Object value, String tail) { return appendAndFinish(sb, value, tail); }
    public static String finishWith(StringBuilder sb, Object value, String tail) { return appendAndFinish(sb, value, tail); }
    public static String appendClosing(StringBuilder sb, Object value, String tail) { return appendAndFinish(sb, value, tail); }

    public static String concat(Object head, Object value, Object tail) { return "" + head + value + tail; }
    public static String concat(Object head, Object value) { return "" + head + value; }
    public static String concatKey(Object head, Object value) { return "" + head + value; }
    public static String prefixed(Object head, Object value) { return "" + head + value; }
    public static StringBuilder builderOf(Object head, Object value) { return new StringBuilder(String.valueOf(head)).append(value); }
    public static StringBuilder concatBuilder(Object head, Object value) { return builderOf(head, value); }
    public static String format(int value, String prefix, String suffix) { return prefix + value + suffix; }
}
