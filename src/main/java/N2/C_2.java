package N2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Merged statics; N = kotlin.collections.listOf(element). */
public final class C_2 {
    private C_2() {}

    public static List N(Object element) {
        return CollectionsKt.listOf(element);
    }
}
