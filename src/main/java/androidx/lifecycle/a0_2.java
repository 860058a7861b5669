package androidx.lifecycle;

import kotlin.jvm.functions.Function2;

/** R8 outlines. */
public final class a0_2 {
    private a0_2() {}

    /** The tail of Updater.set(compoundKeyHash, SetCompositeKeyHash). */
    public static void s(int remembered, androidx.compose.runtime.Composer c, int value, Function2 setter) {
        c.updateRememberedValue(Integer.valueOf(remembered));
        c.apply(Integer.valueOf(value), setter);
    }

    /** Ends the previous group, starts the next one and asks whether o changed. */
    public static boolean x(androidx.compose.runtime.Composer c, boolean isNode, int key, Object o) {
        if (isNode) c.endNode(); else c.endReplaceGroup();
        c.startReplaceGroup(key);
        return c.changedInstance(o);
    }

    public static int y(int a, int b, int c, int d) { return a * b + c + d; }
}
