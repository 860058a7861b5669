package runtime;

import kotlin.jvm.functions.Function2;

/** Updater.set(composer, value, setter): only sets a value the node does not hold yet. */
public final class Updater {
    private Updater() {}

    public static void set(Object setter, Object value, androidx.compose.runtime.Composer c) {
        if (c.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, (Function2) setter);
        }
    }
}
