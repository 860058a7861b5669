/*
 * Holds the arguments of one ActionButton call so the call can be repeated. The four final fields
 * are set once in the constructor and read unchanged by each invoke, which takes the composer and
 * a changed value.
 */
package app.wallet2;

import app.components.Components;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Draws Components.ActionButton again with the captured label, enabled flag and click action. The
 * stored flags are passed with bit 1 set.
 */
public final class ActionButtonComposable implements Function2<Object, Object, Object> {
    public ActionButtonComposable(String label, boolean enabled, Function0 onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changedArg is ignored, so each call passes the same bits. For example, a
        // stored 0 becomes updateChangedFlags(1) and a stored 6 becomes updateChangedFlags(7).
        int iChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Components.ActionButton(this.label, this.enabled, this.onClick, composer, iChanged);
        return Unit.INSTANCE;
    }

    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
}
