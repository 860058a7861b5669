package ai.pridatra.hd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestEventPage {
    public final List<String> requestIds;
    public final long cursor;
    public final boolean fullListing;
    /**
     * requestIds is copied into an unmodifiable list, so later changes to the caller's list do not
     * show through. A null list throws NullPointerException.
     */
    public RequestEventPage(long cursor, List requestIds, boolean fullListing) {
        this.fullListing = fullListing;
        this.cursor = cursor;
        this.requestIds = Collections.unmodifiableList(new ArrayList<>(requestIds));
    }
}
