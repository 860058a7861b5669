/*
 * Runs SecureWalletStore and InboxStore against Robolectric's shared preferences, with the stub
 * keystore provider installed and emptied before each test. Each test reads the raw preference
 * files by name to see what is written to disk, then reads back through the store's own methods.
 * The preference file and key names are written out here, so renaming them in the store breaks
 * these tests.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.keystore.AndroidKeyStoreProvider;

/** The stored wallet: encrypted under the keystore, reopened on the next start, backup flag rules; saved connections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletStoreTest {
  private static final String VECTOR =
      "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
  private Context context;

  @Before
  public void setUp() {
    // The provider must be in place before any store call that encrypts, and clearing its keys
    // means no test starts with a key left by another.
    AndroidKeyStoreProvider.install();
    AndroidKeyStoreProvider.clearKeys();
    context = ApplicationProvider.getApplicationContext();
  }

  @Test
  public void storedWalletIsEncryptedAndReopens() throws Exception {
    assertNull(SecureWalletStore.load(context));
    HDWallet wallet = HDWallet.restore(VECTOR);
    SecureWalletStore.save(context, wallet.serialize(), true);
    String stored = context.getSharedPreferences("pridatra_hd_transfer_store", Context.MODE_PRIVATE).getString("wallet_ciphertext", "");
    // The preference holds base64 ciphertext; decoding it and finding no mnemonic word shows the
    // phrase is not kept in the clear.
    assertFalse(new String(SecureWalletStore.decodeBase64(stored), "UTF-8").contains("abandon"));
    // Round trip: serialize, save, load and parse give back a wallet with the same Stellar
    // address.
    assertEquals(wallet.stellar.address, HDWallet.parse(SecureWalletStore.load(context)).stellar.address);
  }

  @Test
  public void createdWalletNeedsItsBackupConfirmed() throws Exception {
    // Marking the backup as verified while no wallet is stored does not stick.
    SecureWalletStore.markBackupVerified(context);
    assertFalse(SecureWalletStore.isBackupVerified(context));
    // Saving with false starts the wallet with its backup unverified, even though it was marked
    // just before.
    SecureWalletStore.save(context, HDWallet.create().serialize(), false);
    assertTrue(SecureWalletStore.hasWallet(context));
    assertFalse(SecureWalletStore.isBackupVerified(context));
    SecureWalletStore.markBackupVerified(context);
    assertTrue(SecureWalletStore.isBackupVerified(context));
    // Clearing removes both the wallet and its backup flag.
    SecureWalletStore.clear(context);
    assertFalse(SecureWalletStore.hasWallet(context));
    assertFalse(SecureWalletStore.isBackupVerified(context));
  }

  @Test
  public void connectionsThatCannotAllBeReadAreNotWrittenOver() throws Exception {
    Application app = (Application) context;
    // The middle entry is not an object, so the list cannot be read whole, though its first row
    // still loads.
    String stored = "[{\"connection_id\":\"c1\"},\"not a row\",{\"connection_id\":\"c2\"}]";
    SecureWalletStore.saveConnectionRecords(app, stored);
    assertThrows(JSONException.class, () -> InboxStore.saveConnection(app, InboxStore.loadConnections(app).get(0)));
    assertThrows(JSONException.class, () -> InboxStore.markRevoked(app, "c1"));
    // Both failed writes leave the stored text exactly as it was.
    assertEquals(stored, SecureWalletStore.connectionRecords(app));
  }

  @Test
  public void legacyDeviceTokenMovesIntoTheEncryptedStore() {
    // A token left in plain text in the old inbox preferences.
    context.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE).edit().putString("device_token", "awt_legacy").commit();
    assertEquals("awt_legacy", SecureWalletStore.deviceToken(context));
    // The first read returns the old token and removes it from the old file.
    assertFalse(context.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE).contains("device_token"));
    String stored = context.getSharedPreferences("velarumpay_secure_credentials_v1", Context.MODE_PRIVATE).getString("device_token_v1", "");
    // The token moved into the credentials file is not stored as plain text.
    assertFalse(stored.contains("awt_legacy"));
    assertEquals("awt_legacy", SecureWalletStore.deviceToken(context));
    SecureWalletStore.clearCredentials(context);
    // After credentials are cleared, a fresh 36-character token is given rather than the old
    // ten-character one.
    assertEquals(36, SecureWalletStore.deviceToken(context).length());
  }
}
