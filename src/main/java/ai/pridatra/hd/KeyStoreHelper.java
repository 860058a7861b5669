package ai.pridatra.hd;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Keystore settings that exist only on newer API levels.
 */
final class KeyStoreHelper {

    private KeyStoreHelper() {}

    /**
     * API 28 and above: asks for a StrongBox-backed key. Key generation then fails on devices
     * without StrongBox, and the caller falls back to an ordinary key.
     */
    static final class StrongBoxPolicy {
        private StrongBoxPolicy() {}

        static void apply(KeyGenParameterSpec.Builder builder) {
            builder.setIsStrongBoxBacked(true);
        }
    }
}
