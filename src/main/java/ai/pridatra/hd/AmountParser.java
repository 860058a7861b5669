package ai.pridatra.hd;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Converts user-entered decimal amount strings to atomic units that fit a signed {@code long}. */
public abstract class AmountParser {
  public static final BigInteger LONG_MIN;

  public static final BigInteger LONG_MAX;

  static {
    // Unsigned 64-bit maximum; constructed but not kept.
    new BigInteger("18446744073709551615");
    LONG_MIN = BigInteger.valueOf(Long.MIN_VALUE);
    LONG_MAX = BigInteger.valueOf(Long.MAX_VALUE);
  }

  /**
   * Converts an exact {@link BigInteger} within the signed-long range to a primitive {@code long}.
   *
   * @throws ArithmeticException if the value is out of the {@code long} range
   */
  public static long toLongChecked(BigInteger value) {
    // Both bounds are inclusive: Long.MIN_VALUE and Long.MAX_VALUE themselves pass, so longValue
    // cannot truncate.
    if (value.compareTo(LONG_MIN) < 0 || value.compareTo(LONG_MAX) > 0) {
      throw new ArithmeticException("BigInteger out of long range");
    }
    return value.longValue();
  }

  /**
   * Parses {@code amount} and scales it by {@code 10^decimals}. Each failure throws an
   * {@link IllegalStateException} carrying the matching caller-supplied message; amounts with more
   * fractional digits than {@code decimals} are reported as out of range.
   */
  public static long parseAtomicAmount(String amount, int decimals, String emptyMessage,
      String invalidMessage, String nonPositiveMessage, String outOfRangeMessage) {
    String trimmed;
    // A null amount is treated like blank input and reports emptyMessage.
    if (amount == null) {
      trimmed = "";
    } else {
      trimmed = amount.trim();
    }
    if (trimmed.isEmpty()) {
      throw new IllegalStateException(emptyMessage);
    }
    BigDecimal decimal;
    try {
      decimal = new BigDecimal(trimmed);
    } catch (NumberFormatException e) {
      throw new IllegalStateException(invalidMessage);
    }
    // Zero and negatives are rejected before scaling, so any returned value is at least 1.
    if (decimal.signum() <= 0) {
      throw new IllegalStateException(nonPositiveMessage);
    }
    try {
      // Example with decimals 7: "1.5" gives 15000000, and "1.50000000" also passes because the
      // extra digit is zero. "0.00000001" leaves a fraction, so toBigIntegerExact throws and
      // outOfRangeMessage is reported.
      return toLongChecked(decimal.movePointRight(decimals).toBigIntegerExact());
    } catch (ArithmeticException e) {
      throw new IllegalStateException(outOfRangeMessage);
    }
  }
}
