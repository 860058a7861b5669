package runtime;

public final class ComposerCompanion {
    private ComposerCompanion() {}

    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
