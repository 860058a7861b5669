package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * Create and import: the BIP-39 test mnemonic gives the published addresses (SEP-0005 test 5 for
 * Stellar m/44'/148'/0', SLIP-10 m/44'/501'/0'/0' for Solana, BIP-44 m/44'/60'/0'/0/0 for EVM).
 */
public class WalletDerivationTest {
  private static final String VECTOR =
      "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

  private static void assertVectorAddresses(HDWallet wallet) {
    assertEquals("GB3JDWCQJCWMJ3IILWIGDTQJJC5567PGVEVXSCVPEQOTDN64VJBDQBYX", wallet.stellar.address);
    assertEquals("HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk", wallet.solana.address);
    assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", wallet.evm.address);
  }

  @Test
  public void importedPhraseGivesPublishedAddresses() throws Exception {
    assertVectorAddresses(HDWallet.restore("  Abandon abandon abandon abandon abandon abandon\nabandon abandon abandon abandon abandon ABOUT "));
  }

  @Test
  public void createdWalletHas24WordsThatImportToTheSameAddresses() throws Exception {
    HDWallet created = HDWallet.create();
    assertEquals(24, created.wordCount());
    HDWallet imported = HDWallet.restore(created.mnemonic);
    assertEquals(created.stellar.address, imported.stellar.address);
    assertEquals(created.solana.address, imported.solana.address);
    assertEquals(created.evm.address, imported.evm.address);
    assertNotEquals(created.mnemonic, HDWallet.create().mnemonic);
  }

  @Test
  public void wrongWordsAreRefused() {
    assertEquals("Recovery phrase must be 12, 15, 18, 21, or 24 words.",
        assertThrows(IllegalArgumentException.class, () -> HDWallet.restore(VECTOR.replace(" about", ""))).getMessage());
    // twelve valid words whose checksum does not match
    assertThrows(Exception.class, () -> HDWallet.restore(VECTOR.replace("about", "abandon")));
    assertThrows(Exception.class, () -> HDWallet.restore(VECTOR.replace("about", "abouts")));
  }
}
