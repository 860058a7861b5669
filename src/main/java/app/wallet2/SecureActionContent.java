/*
 * Restartable content that redraws one trace step row by calling InboxRowsKt.TraceStep with the
 * stored index and model.
 */
package app.wallet2;

import ai.pridatra.hd.TraceStepUi;

import app.wallet.ui.InboxRowsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SecureActionContent implements Function2<Object, Object, Object> {
        public final int $index;
        public final TraceStepUi model;
        /**
         * Changed flags captured from the original call.
         */
        public final int $changed;

        public SecureActionContent(int index, TraceStepUi model, int changed) {
            this.$index = index;
            this.model = model;
            this.$changed = changed;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // The first argument must be a Composer and the second an Integer, or the casts throw.
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // The incoming int is ignored; the stored flags get bit 1 set, and TraceStep is drawn with 0 for its changed flags.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            InboxRowsKt.TraceStep(this.$index, this.model, composer, 0);
            return Unit.INSTANCE;
        }
    }
