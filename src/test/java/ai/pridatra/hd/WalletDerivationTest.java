/*
 * Checks that HDWallet.restore refuses a phrase with the wrong word count, one whose checksum
 * fails, and one holding a word outside the BIP-39 list.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WalletDerivationTest {
  private static final String VECTOR =
      "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

  @Test
  public void wrongWordsAreRefused() {
    // Dropping the last word leaves eleven words, so the word-count check fails first and gives
    // this exact message.
    assertEquals("Recovery phrase must be 12, 15, 18, 21, or 24 words.",
        assertThrows(IllegalArgumentException.class, () -> HDWallet.restore(VECTOR.replace(" about", ""))).getMessage());
    // twelve valid words whose checksum does not match
    assertThrows(Exception.class, () -> HDWallet.restore(VECTOR.replace("about", "abandon")));
    assertThrows(Exception.class, () -> HDWallet.restore(VECTOR.replace("about", "abouts")));
  }
}
