/*
 * Immutable value for an inbox list screen holding a loading flag, the item list and the active
 * filter string, with value equality over all three fields. copy$default derives a changed copy
 * and keeps each field whose mask bit is set. Both construction paths reject a null items list or
 * filter.
 */
package app.wallet2;

import java.util.List;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class InboxListUiState {
    public final String filter;
    public final boolean loading;
    public final List items;

    public InboxListUiState(boolean loading, List items, String filter) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.loading = loading;
        this.items = items;
        this.filter = filter;
    }

    /**
     * Mask bit 1 keeps loading, 2 keeps items and 4 keeps filter; for example, mask 5 keeps
     * loading and filter and takes the new items.
     */
    public static InboxListUiState copy$default(InboxListUiState inboxListUiState, boolean loading, List items, String filter, int mask) {
        if ((mask & 1) != 0) {
            loading = inboxListUiState.loading;
        }
        if ((mask & 2) != 0) {
            items = inboxListUiState.items;
        }
        if ((mask & 4) != 0) {
            filter = inboxListUiState.filter;
        }
        // Makes a null source state throw even when the mask is 0 and none of its fields was read.
        inboxListUiState.getClass();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(filter, "filter");
        return new InboxListUiState(loading, items, filter);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxListUiState)) {
            return false;
        }
        InboxListUiState inboxListUiState = (InboxListUiState) other;
        if (this.loading != inboxListUiState.loading) {
            return false;
        }
        // Item lists compare with List.equals, so two states whose lists hold equal elements in
        // the same order are equal.
        return Intrinsics.areEqual(this.items, inboxListUiState.items) && Intrinsics.areEqual(this.filter, inboxListUiState.filter);
    }

    @Override
    public final int hashCode() {
        // Folds the same three fields that equals compares, in declaration order, with factor 31.
        int result = Boolean.hashCode(this.loading) * 31;
        int withItems = (this.items.hashCode() + result) * 31;
        return this.filter.hashCode() + withItems;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndFinish(new StringBuilder("InboxListUiState(loading=").append(this.loading).append(", items=").append(this.items)
                .append(", filter="), this.filter, ")");
    }
}
