/*
 * Immutable value pairing a loading flag with the list of items to show, with equality and hashing
 * based on both fields.
 */
package app.wallet2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityState {
    public final List items;
    public final boolean loading;

    public ActivityState(boolean loading, List items) {
        // A null items list is rejected here, which lets hashCode call items.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(items, "items");
        this.loading = loading;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityState)) {
            return false;
        }
        ActivityState activityState = (ActivityState) o;
        if (this.loading != activityState.loading) {
            return false;
        }
        return Intrinsics.areEqual(this.items, activityState.items);
    }

    @Override
    public final int hashCode() {
        // Example: with loading true, Boolean.hashCode gives 1231, and times 31 that is 38161,
        // which is then added to the list's hash.
        return this.items.hashCode() + (Boolean.hashCode(this.loading) * 31);
    }

    @Override
    public final String toString() {
        return "ActivityState(loading=" + this.loading + ", items=" + this.items + ")";
    }
}
