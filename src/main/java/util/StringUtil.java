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

    public static String appendAndFinish(StringBuilder sb, Object value, String tail) { return sb.append(value).append(tail).toString(); }

    public static String concat(Object head, Object value, Object tail) { return "" + head + value + tail; }
    public static String concat(Object head, Object value) { return "" + head + value; }
    public static StringBuilder builderOf(Object head, Object value) { return new StringBuilder(String.valueOf(head)).append(value); }
    public static String format(int value, String prefix, String suffix) { return prefix + value + suffix; }
}
