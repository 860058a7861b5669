package K0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

/** ComposedModifierKt. */
public final class a_2 {
    private a_2() {}

    /** materializeModifier(composer, modifier). */
    public static o_2 d(Modifier m, Composer c) {
        return o_2.wrap(ComposedModifierKt.materializeModifier(c, o_2.unwrap(m)));
    }

    /** composed(modifier, NoInspectorInfo, factory). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static o_2 b(Modifier m, Function3 factory) {
        return o_2.wrap(ComposedModifierKt.composed(o_2.unwrap(m), InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
