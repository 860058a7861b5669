package runtime;

import kotlin.jvm.functions.Function2;

/** Updater.set(composer, value, setter): only sets a value the node does not hold yet; the node gets the real policy. */
public final class Updater {
    private Updater() {}

    public static void set(Object setter, Object value, androidx.compose.runtime.Composer c) {
        Object v = value instanceof h1.MeasurePolicy ? ((h1.MeasurePolicy) value).real : value;
        if (c.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, (Function2) setter);
        }
    }
}
