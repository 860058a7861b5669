/*
 * Re-invokes a status-line or detail-row composable with a stored label, detail and change-flag
 * value. Variant 0 calls AppUtils.StatusLine, and any other variant calls AppUtils.DetailRow.
 */
package app.wallet2;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FlowLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final String label;
    public final String detail;
    public final int $$changed;

    public FlowLambda(String label, int changed, String detail, int variant) {
        this.variant = variant;
        this.label = label;
        this.detail = detail;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // The lowest bit is set before updateChangedFlags, so a stored 6 is passed in as
                // 7. Both branches handle the flag the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils.StatusLine(this.label, this.detail, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils.DetailRow(this.label, this.detail, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
