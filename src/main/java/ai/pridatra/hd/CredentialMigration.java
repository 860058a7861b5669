package ai.pridatra.hd;

/**
 * Arguments handed to SecureWalletStore.migrateLegacy.
 */
final class CredentialMigration {

    private CredentialMigration() {}

    /**
     * context is the Context, key the encrypted slot name and slot the legacy PreferenceEntry.
     */
    static final class MigrationArgs implements MigrationAction {
        final Object context;
        final Object key;
        final Object slot;

        MigrationArgs(Object context, Object key, Object slot, int kind) {
            this.context = context;
            this.key = key;
            this.slot = slot;
        }
    }
}
