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

    /** The tail of Updater.set(compoundKeyHash, SetCompositeKeyHash): remembers the hash and hands it to the node. */
    public static void setCompositeKeyHash(int remembered, androidx.compose.runtime.Composer c, int value, Function2 setter) {
        c.updateRememberedValue(Integer.valueOf(remembered));
        c.apply(Integer.valueOf(value), setter);
    }
}
