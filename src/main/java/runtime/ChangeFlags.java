package runtime;

public final class ChangeFlags {
    private ChangeFlags() {}

    public static int adjust(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
