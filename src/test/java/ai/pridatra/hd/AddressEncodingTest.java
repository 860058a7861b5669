/*
 * Checks the Base58 codec and the Stellar account-ID encoder against fixed strings. It tests that
 * encoding and decoding round-trip, that leading zero bytes survive, and that a corrupted checksum
 * is refused.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class AddressEncodingTest {
  @Test
  public void base58RoundTripsAndKeepsLeadingZeros() {
    byte[] hello = "Hello World!".getBytes(StandardCharsets.US_ASCII);
    assertEquals("2NEpo7TZRRrLZSi2U", Base58.encode(hello));
    assertArrayEquals(hello, Base58.decode("2NEpo7TZRRrLZSi2U"));
    // The two leading zero bytes come out as two leading '1' characters, and decoding turns them
    // back into zeros instead of dropping them.
    assertEquals("112", Base58.encode(new byte[] {0, 0, 1}));
    assertArrayEquals(new byte[] {0, 0, 1}, Base58.decode("112"));
  }

  @Test
  public void stellarAccountIdsCarryVersionAndChecksum() {
    String zero = "GAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAWHF";
    assertEquals(zero, StellarStrKey.encodeAddress(new byte[32]));
    // Decoding must hand back exactly the 32 bytes that were encoded.
    assertArrayEquals(new byte[32], StellarStrKey.decodeAddress(zero));
    // one changed character breaks the checksum
    assertThrows(IllegalArgumentException.class,
        () -> StellarStrKey.decodeAddress("GAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAWHG"));
  }
}
