package h0;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** The composed factory of Modifier.navigationBarsPadding(). */
@SuppressWarnings("rawtypes")
public final class Z_2 extends Lambda implements Function3 {
    public Z_2(int arity, int classId) {
        super(arity);
    }

    @Override
    public Object invoke(Object m, Object composer, Object changed) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding((Modifier) m);
    }
}
