package y0;

import androidx.compose.runtime.ScopeUpdateScope;

/** The composer as the project's composables read it. */
public final class o_2 extends runtime.Composer {
    private o_2(androidx.compose.runtime.Composer real) { super(real); }

    /** The composer Compose hands over, as the project reads it. */
    public static o_2 of(Object c) {
        if (c instanceof o_2) return (o_2) c;
        if (c instanceof runtime.Composer) return new o_2(((runtime.Composer) c).real());
        return new o_2((androidx.compose.runtime.Composer) c);
    }

    public o_2 S(int key) { startRestartGroup(key); return this; }
    public i0_2 r() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new i0_2(scope);
    }
}
