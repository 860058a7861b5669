package app.work;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.listOf(element) under the name its callers use. */
public final class WorkRequestsKt {
    private WorkRequestsKt() {}

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
