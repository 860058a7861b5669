package y0;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {}

    /** Updater.set(composer, value, setter). */
    public static void R(Object setter, Object value, androidx.compose.runtime.Composer c) { runtime.Updater.set(setter, value, c); }

    /** updateChangedFlags. */
    public static int U(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** LaunchedEffect(key1, block). */
    public static void e(Object block, Object key1, androidx.compose.runtime.Composer c) { EffectsKt.LaunchedEffect(key1, (Function2) block, c, 0); }
}
