package ai.pridatra.hd;

/** A user-added EVM network account. Custom networks are off in this build, so none exist. */
public final class Account {
    private Account() {
    }

    public static String normalize(String value) {
        return ChainRegistry.normalize(value);
    }
}
