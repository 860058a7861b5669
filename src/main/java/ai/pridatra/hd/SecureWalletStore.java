/*
 * Keeps a wallet mnemonic and app credentials encrypted on the device using Android keystore keys.
 * The mnemonic is AES-GCM encrypted under one keystore key, with its IV and ciphertext kept in
 * their own preferences file. Credentials use two layers: a random 32-byte application key,
 * wrapped by a second keystore key and stored beside the slots, encrypts each slot value with a
 * slot-specific associated string. Reads move plaintext values from older preference files into
 * encrypted slots, and each credential write is committed synchronously and read back. Credential
 * failures erase the affected slot and legacy value and surface as the unchecked
 * WalletStateException, which callers report as reconnect required.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
final class SecureWalletStore {
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String PREFS = "pridatra_hd_transfer_store";
    /**
     * The IV and ciphertext are stored as unpadded base64 strings produced by encode.
     */
    private static final String PREF_IV = "wallet_iv";
    private static final String PREF_CT = "wallet_ciphertext";
    private static final String PREF_BACKUP_VERIFIED = "wallet_backup_verified";
    private static final String KEY_ALIAS = "pridatra_hd_transfer_v1_aes";
    /**
     * Package-visible so other classes can refer to the keystore alias of the key that wraps the
     * credential application key.
     */
    static final String CREDENTIAL_KEY_ALIAS = "velarumpay_credential_wrap_v1_aes";
    private static final String CREDENTIAL_PREFS = "velarumpay_secure_credentials_v1";
    /**
     * The wrapped application key lives in the same file as the credential slots, so clearing that
     * file also discards the application key and the next write creates a fresh one.
     */
    private static final String PREF_WRAPPED_APP_KEY = "wrapped_app_key_v1";
    private static final String SLOT_DEVICE_TOKEN = "device_token_v1";
    private static final String SLOT_CONNECTION_RECORDS = "connection_records_v1";
    /**
     * The legacy files hold plaintext values and are only read for migration or deleted.
     */
    private static final String LEGACY_DEVICE_PREFS = "pridatra_payment_inbox";
    private static final String LEGACY_DEVICE_TOKEN = "device_token";
    private static final String LEGACY_CONNECTION_PREFS = "pridatra_agent_connections";
    private static final String LEGACY_CONNECTIONS = "connections";
    private static final String APP_KEY_AAD = "velarumpay.credentials.app-key.v1";
    /**
     * The slot name is appended to this prefix for each value, e.g.
     * "velarumpay.credentials.value.v1:device_token_v1", so every slot passes a distinct
     * associated string.
     */
    private static final String VALUE_AAD_PREFIX = "velarumpay.credentials.value.v1:";
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureWalletStore() {}

    /**
     * The decoder also accepts padded input; invalid characters raise IllegalArgumentException.
     */
    public static byte[] decodeBase64(String value) { return decode(value); }
    public static String encodeBase64(byte[] value) { return encode(value); }

    /**
     * Saving through this overload resets the backup-verified flag to false.
     */
    public static void save(Context context, String mnemonic) throws Exception {
        save(context, mnemonic, false);
    }

    public static void save(Context context, String mnemonic, boolean backupVerified) throws Exception {
        SecretKey key = getOrCreateKey();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed: the keystore key requires randomized encryption, so the cipher picks a
        // fresh IV that is read back with getIV after encryption.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] raw = cipher.doFinal(mnemonic.getBytes(StandardCharsets.UTF_8));
        // apply() writes in the background, unlike the credential paths, which use commit() and
        // check its result.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(PREF_IV, encode(cipher.getIV()))
                .putString(PREF_CT, encode(raw)).putBoolean(PREF_BACKUP_VERIFIED, backupVerified).apply();
    }

    public static String load(Context context) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String iv = prefs.getString(PREF_IV, null);
        String ciphertext = prefs.getString(PREF_CT, null);
        // A missing IV or ciphertext means no wallet, reported as null rather than an error.
        if (iv == null || ciphertext == null) return null;
        // If the keystore alias was lost, this creates a new key and the GCM tag check below then
        // throws instead of returning wrong text.
        SecretKey key = getOrCreateKey();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, decode(iv)));
        return new String(cipher.doFinal(decode(ciphertext)), StandardCharsets.UTF_8);
    }

    public static boolean hasWallet(Context context) {
        // Presence is judged by the ciphertext entry alone.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(PREF_CT);
    }

    public static boolean isBackupVerified(Context context) {
        // The wallet check keeps a leftover flag from being reported once the ciphertext is gone.
        return hasWallet(context) && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PREF_BACKUP_VERIFIED, false);
    }

    public static void markBackupVerified(Context context) {
        if (!hasWallet(context)) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PREF_BACKUP_VERIFIED, true).apply();
    }

    public static void clear(Context context) {
        // Wipes IV, ciphertext and flag together; the keystore keys themselves are kept.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        clearCredentials(context);
    }

    public static synchronized void clearConnectionRecords(Context context) {
        // Only the records slot and its legacy copy go; the device token and application key stay.
        securePrefs(context).edit().remove(SLOT_CONNECTION_RECORDS).commit();
        legacy(context, LEGACY_CONNECTION_PREFS, LEGACY_CONNECTIONS).remove();
    }

    public static synchronized void clearCredentials(Context context) {
        // clear() also drops the wrapped application key, so all existing envelopes become
        // unreadable by design.
        securePrefs(context).edit().clear().commit();
        legacy(context, LEGACY_DEVICE_PREFS, LEGACY_DEVICE_TOKEN).remove();
        legacy(context, LEGACY_CONNECTION_PREFS, LEGACY_CONNECTIONS).remove();
    }

    /**
     * Synchronized so a concurrent caller cannot generate a second token between the read and the
     * write.
     */
    public static synchronized String deviceToken(Context context) {
        PreferenceEntry legacy = legacy(context, LEGACY_DEVICE_PREFS, LEGACY_DEVICE_TOKEN);
        String token = readOrMigrate(context, SLOT_DEVICE_TOKEN, legacy);
        // An empty stored or migrated token counts as absent and is replaced.
        if (token != null && !token.isEmpty()) return token;
        // A UUID without dashes is 32 hex characters, giving a 36-character token with the prefix.
        token = "awt_" + UUID.randomUUID().toString().replace("-", "");
        putCredential(context, SLOT_DEVICE_TOKEN, token);
        return token;
    }

    /**
     * Calls deviceToken, so asking for a label creates and stores a token when none exists.
     */
    public static String deviceTokenLabel(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(deviceToken(context).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Takes the first 4 digest bytes as 8 hex digits; masking with 0xff turns a byte like
            // -93 into 163, printed as "a3" rather than a sign-extended value.
            for (int index = 0; index < 4; index += 1) hex.append(String.format("%02x", digest[index] & 0xff));
            return "Stored securely · " + hex;
        } catch (WalletStateException error) {
            return "Reconnect required";
        } catch (Exception error) {
            return "Unavailable";
        }
    }

    public static synchronized String connectionRecords(Context context) {
        PreferenceEntry legacy = legacy(context, LEGACY_CONNECTION_PREFS, LEGACY_CONNECTIONS);
        String value = readOrMigrate(context, SLOT_CONNECTION_RECORDS, legacy);
        // A null, empty or blank stored value is presented as an empty JSON-style list "[]".
        return value == null || value.trim().isEmpty() ? "[]" : value;
    }

    public static synchronized void saveConnectionRecords(Context context, String records) {
        PreferenceEntry legacy = legacy(context, LEGACY_CONNECTION_PREFS, LEGACY_CONNECTIONS);
        try {
            // A null argument is stored as "[]", matching what connectionRecords returns for an
            // empty slot.
            putCredential(context, SLOT_CONNECTION_RECORDS, records == null ? "[]" : records);
            // The plaintext legacy copy is deleted only after the encrypted write has been
            // verified.
            removeLegacyOrThrow(legacy);
        } catch (WalletStateException error) {
            // Wipes the new slot and the legacy copy so no half-migrated state survives the
            // failure.
            clearFailedCredential(context, SLOT_CONNECTION_RECORDS, legacy);
            throw error;
        }
    }

    public static boolean credentialKeyRequiresUserAuthentication() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        // Returns false when the key has not been created yet; this check never creates it.
        if (!keyStore.containsAlias(CREDENTIAL_KEY_ALIAS)) return false;
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(CREDENTIAL_KEY_ALIAS, null);
        SecretKey key = entry.getSecretKey();
        SecretKeyFactory factory = SecretKeyFactory.getInstance(key.getAlgorithm(), ANDROID_KEYSTORE);
        // KeyInfo is read through a SecretKeyFactory bound to the keystore provider, since the key
        // material itself is not extractable.
        KeyInfo info = (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
        return info.isUserAuthenticationRequired();
    }

    // Reads an encrypted credential slot, migrating a plaintext legacy value into it when the slot is empty.
    private static String readOrMigrate(Context context, String key, PreferenceEntry legacy) {
        SharedPreferences encrypted = securePrefs(context);
        if (encrypted.contains(key)) {
            try {
                String value = decryptCredential(context, key, encrypted.getString(key, null));
                // A successful decrypt means the legacy plaintext is redundant and is deleted; a
                // failed deletion throws and is handled below.
                removeLegacyOrThrow(legacy); return value;
            } catch (WalletStateException error) {
                clearFailedCredential(context, key, legacy);
                throw error;
            } catch (Exception error) {
                clearFailedCredential(context, key, legacy);
                // Other failures, such as a bad envelope or a missing application key, are wrapped
                // so callers only see WalletStateException.
                throw new WalletStateException("Secure credentials are unavailable; reconnect required.", error);
            }
        }
        String legacyValue = legacy.preferences.getString(legacy.key, null);
        // No stored slot and no legacy value means the credential simply does not exist yet.
        if (legacyValue == null || legacyValue.isEmpty()) return null;
        migrateLegacy(legacyValue, new CredentialMigration.MigrationArgs(context, key, legacy, 12));
        // Reaching here means migration succeeded, since migrateLegacy throws on any failure, so
        // the migrated value is returned directly.
        return legacyValue;
    }

    /**
     * action must be a CredentialMigration.MigrationArgs, otherwise the cast fails and the rollback
     * below runs. The value is written, read back and compared before the legacy entry is deleted,
     * so the plaintext is never removed without a readable encrypted copy.
     */
    public static void migrateLegacy(String value, MigrationAction action) {
        try {
            CredentialMigration.MigrationArgs args = (CredentialMigration.MigrationArgs) action;
            // putCredential already reads its write back; the decrypt below is a second,
            // independent check before the plaintext is deleted.
            putCredential((Context) args.context, (String) args.key, value);
            CredentialMigration.MigrationArgs verifyArgs = (CredentialMigration.MigrationArgs) action;
            Context verifyContext = (Context) verifyArgs.context;
            SharedPreferences encrypted = securePrefs(verifyContext);
            String verifyKey = (String) verifyArgs.key;
            String verified = decryptCredential(verifyContext, verifyKey, encrypted.getString(verifyKey, null));
            if (!constantTimeEquals(value, verified)) throw new IllegalStateException("Credential verification failed");
            ((PreferenceEntry) ((CredentialMigration.MigrationArgs) action).slot).remove();
            PreferenceEntry slot = (PreferenceEntry) ((CredentialMigration.MigrationArgs) action).slot;
            // Deletion is confirmed by re-reading, since a plaintext copy left behind would be
            // read again later.
            if (slot.preferences.contains(slot.key)) throw new IllegalStateException("Legacy credential deletion failed");
        } catch (Exception error) {
            // Roll back both the partially written slot and the legacy value so the user reconnects cleanly.
            try { CredentialMigration.MigrationArgs cleanArgs = (CredentialMigration.MigrationArgs) action; securePrefs((Context) cleanArgs.context).edit().remove((String) cleanArgs.key).commit(); } catch (Exception ignored) {}
            // Each cleanup runs in its own try so a failure in the first does not skip the second;
            // the original error becomes the cause.
            try { ((PreferenceEntry) ((CredentialMigration.MigrationArgs) action).slot).remove(); } catch (Exception ignored) {}
            throw new WalletStateException("Secure credential migration failed; reconnect required.", error);
        }
    }

    private static void putCredential(Context context, String key, String value) {
        try {
            SecretKey appKey = getOrCreateCredentialAppKey(context);
            String envelope = PaymentInboxMapper.encryptCredential(appKey, value, VALUE_AAD_PREFIX + key);
            // commit() returns false when the write did not persist, which is treated as a
            // failure.
            if (!securePrefs(context).edit().putString(key, envelope).commit()) throw new IllegalStateException("Credential commit failed");
            String verified = decryptCredential(context, key, securePrefs(context).getString(key, null));
            if (!constantTimeEquals(value, verified)) throw new IllegalStateException("Credential verification failed");
        } catch (WalletStateException error) {
            // WalletStateException passes through unwrapped after the slot is removed, while other
            // errors are wrapped below.
            securePrefs(context).edit().remove(key).commit(); throw error;
        } catch (Exception error) {
            securePrefs(context).edit().remove(key).commit(); throw new WalletStateException("Secure credentials are unavailable; reconnect required.", error);
        }
    }

    private static String decryptCredential(Context context, String key, String envelope) throws Exception {
        // A null or empty envelope is rejected before any key work is done.
        if (envelope == null || envelope.isEmpty()) throw new IllegalStateException("Credential envelope missing");
        SecretKey appKey = credentialAppKey(context, false);
        // Null here means no wrapped key is stored at all, for instance after clearCredentials.
        if (appKey == null) throw new IllegalStateException("Wrapped application key missing");
        return PaymentInboxMapper.decryptCredential(appKey, envelope, VALUE_AAD_PREFIX + key);
    }

    // Unwraps the application key with the keystore key; any failure wipes all stored credentials.
    private static SecretKey credentialAppKey(Context context, boolean create) throws Exception {
        SharedPreferences encrypted = securePrefs(context); String wrapped = encrypted.getString(PREF_WRAPPED_APP_KEY, null);
        if (wrapped == null || wrapped.isEmpty()) return null;
        try {
            SecretKey wrappingKey = getOrCreateCredentialWrappingKey();
            String encoded = PaymentInboxMapper.decryptCredential(wrappingKey, wrapped, APP_KEY_AAD);
            // The unwrapped key must be exactly 32 bytes, i.e. AES-256; SecretKeySpec keeps its
            // own copy, so zeroing raw afterwards leaves the key intact.
            byte[] raw = decode(encoded); if (raw.length != 32) throw new IllegalStateException("Invalid application key length");
            SecretKey key = new SecretKeySpec(raw, "AES"); Arrays.fill(raw, (byte) 0); return key;
        } catch (Exception error) { clearCredentials(context); throw error; }
    }

    private static SecretKey getOrCreateCredentialAppKey(Context context) throws Exception {
        // A stored but unreadable wrapped key throws from credentialAppKey after wiping
        // credentials, rather than being replaced within this call.
        SecretKey existing = credentialAppKey(context, false); if (existing != null) return existing;
        byte[] raw = new byte[32]; RANDOM.nextBytes(raw); SecretKey created = new SecretKeySpec(raw, "AES");
        String wrapped = PaymentInboxMapper.encryptCredential(getOrCreateCredentialWrappingKey(), encode(raw), APP_KEY_AAD);
        // The raw bytes are cleared once wrapped; the SecretKeySpec holds a separate copy.
        Arrays.fill(raw, (byte) 0);
        if (!securePrefs(context).edit().putString(PREF_WRAPPED_APP_KEY, wrapped).commit()) throw new IllegalStateException("Wrapped application key commit failed");
        // Unwrapping the stored value and comparing bytes proves the wrapped key can be recovered
        // before any value is encrypted with it; on mismatch the wrapped key is removed.
        SecretKey verified = credentialAppKey(context, false); if (verified == null || !MessageDigest.isEqual(created.getEncoded(), verified.getEncoded())) { securePrefs(context).edit().remove(PREF_WRAPPED_APP_KEY).commit(); throw new IllegalStateException("Wrapped application key verification failed"); }
        return verified;
    }

    private static SecretKey getOrCreateCredentialWrappingKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE); keyStore.load(null);
        if (keyStore.containsAlias(CREDENTIAL_KEY_ALIAS)) { return ((KeyStore.SecretKeyEntry) keyStore.getEntry(CREDENTIAL_KEY_ALIAS, null)).getSecretKey(); }
        // On API 28 and up, StrongBox-backed generation is tried first; on failure a possibly
        // half-created alias is deleted and plain keystore generation follows.
        if (Build.VERSION.SDK_INT >= 28) { try { return generateKey(CREDENTIAL_KEY_ALIAS, true); } catch (Exception ignored) { try { keyStore.deleteEntry(CREDENTIAL_KEY_ALIAS); } catch (Exception cleanup) { Log.w("SecureWalletStore", "best-effort credential alias cleanup failed", cleanup); } } }
        return generateKey(CREDENTIAL_KEY_ALIAS, false);
    }

    private static SecretKey getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        // An existing key is reused as is, whether or not it was created with StrongBox.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
            return entry.getSecretKey();
        }
        // Uses a separate alias from the credential wrapping key, so credential wipes never touch
        // the mnemonic key.
        if (Build.VERSION.SDK_INT >= 28) {
            try { return generateKey(KEY_ALIAS, true); } catch (Exception ignored) {
                try { keyStore.deleteEntry(KEY_ALIAS); } catch (Exception cleanupError) { Log.w("SecureWalletStore", "best-effort delete of half-created key alias failed", cleanupError); }
            }
        }
        return generateKey(KEY_ALIAS, false);
    }


    private static SharedPreferences securePrefs(Context context) {
        // Holds every encrypted credential slot plus the wrapped application key.
        return context.getSharedPreferences(CREDENTIAL_PREFS, Context.MODE_PRIVATE);
    }

    private static PreferenceEntry legacy(Context context, String name, String key) {
        return new PreferenceEntry(context.getSharedPreferences(name, Context.MODE_PRIVATE), key);
    }

    private static void removeLegacyOrThrow(PreferenceEntry legacy) {
        // Absence of the legacy entry counts as success, so repeated calls are harmless.
        if (!legacy.preferences.contains(legacy.key)) return;
        legacy.remove();
        // Re-checking after removal turns a silent deletion failure into an error.
        if (legacy.preferences.contains(legacy.key)) throw new WalletStateException("Legacy credential deletion failed; reconnect required.");
    }

    private static void clearFailedCredential(Context context, String key, PreferenceEntry legacy) {
        // The commit result is ignored here because this is already a failure path.
        securePrefs(context).edit().remove(key).commit();
        legacy.remove();
    }

    private static boolean constantTimeEquals(String left, String right) {
        // Null on either side is unequal, even when both are null.
        if (left == null || right == null) return false;
        // MessageDigest.isEqual does not stop at the first differing byte.
        return MessageDigest.isEqual(left.getBytes(StandardCharsets.UTF_8), right.getBytes(StandardCharsets.UTF_8));
    }

    private static SecretKey generateKey(String alias, boolean strongBox) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true);

        if (strongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            KeyStoreHelper.StrongBoxPolicy.apply(builder);
        }

        generator.init(builder.build());
        return generator.generateKey();
    }

    private static String encode(byte[] value) {
        // Unpadded output is shorter when the length is not a multiple of 3, e.g. 32 key bytes
        // give 43 characters instead of 44.
        return Base64.getEncoder().withoutPadding().encodeToString(value);
    }

    private static byte[] decode(String value) {
        // The basic decoder accepts the unpadded strings written by encode.
        return Base64.getDecoder().decode(value);
    }
}
