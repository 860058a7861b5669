/*
 * Checks that AmountParser scales a decimal string to integer atomic units and that each failure
 * raises IllegalStateException with its own message.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AmountParserTest {
  private static long parse(String amount, int decimals) {
    return AmountParser.parseAtomicAmount(amount, decimals, "empty", "invalid", "nonpositive", "range");
  }

  private static String failure(String amount, int decimals) {
    return assertThrows(IllegalStateException.class, () -> parse(amount, decimals)).getMessage();
  }

  @Test
  public void scalesDecimalAmountsToAtomicUnits() {
    // Surrounding spaces are trimmed and extra trailing zeros are accepted, so both inputs give
    // 15,000,000 at 7 decimals.
    assertEquals(15_000_000L, parse(" 1.5 ", 7));
    assertEquals(15_000_000L, parse("1.50000000", 7));
    assertEquals(1L, parse("0.000000000000000001", 18));
  }

  @Test
  public void reportsEachFailureWithItsOwnMessage() {
    assertEquals("empty", failure(null, 7));
    assertEquals("empty", failure("   ", 7));
    assertEquals("invalid", failure("1,5", 7));
    assertEquals("nonpositive", failure("0", 7));
    assertEquals("nonpositive", failure("-2", 7));
    // 0.00000001 needs 8 decimals where 7 are allowed, and 10^12 at 18 decimals is 10^30, past a
    // long's limit, so both cases report range.
    assertEquals("range", failure("0.00000001", 7));
    assertEquals("range", failure("1000000000000", 18));
  }
}
