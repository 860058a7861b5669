package ai.pridatra.hd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemPage {
    public final List<String> items;
    public final long cursor;
    public final boolean hasMore;
    /**
     * items is copied into an unmodifiable list, so later changes to the caller's list do not show
     * through. A null list throws NullPointerException.
     */
    public ItemPage(long cursor, List items, boolean hasMore) {
        this.hasMore = hasMore;
        this.cursor = cursor;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }
}
