/*
 * Static helper that compares two packed long range values with plain equality.
 */
package app.textrange;

/** TextRange. */
public final class TextRangeUtils {
    private TextRangeUtils() {}

    /** TextRange.equals-impl0. */
    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
