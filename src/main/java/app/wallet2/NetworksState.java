/*
 * Immutable state for the network list and the add-network form: whether the list is loading, the
 * networks, whether an add is in progress, and the last error message. The add form reads adding
 * to switch its button and error to decide whether to show a notice, and copy produces each change
 * as a new instance.
 */
package app.wallet2;

import java.util.List;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class NetworksState {
    public final boolean loading;
    public final List networks;
    public final boolean adding;
    public final String error;

    public NetworksState(boolean loading, List networks, boolean adding, String error) {
        // networks must not be null, here and in copy; loading and adding carry no such check, and
        // error may be null.
        Intrinsics.checkNotNullParameter(networks, "networks");
        this.loading = loading;
        this.networks = networks;
        this.adding = adding;
        this.error = error;
    }

    /**
     * A set mask bit keeps the old field: bit 1 for loading, 2 for networks, 4 for adding, 8 for
     * error. For example, mask 7 with a null error argument clears only the error.
     */
    public static NetworksState copy(NetworksState networksState, boolean loading, List networks, boolean adding, String error, int mask) {
        if ((mask & 1) != 0) {
            loading = networksState.loading;
        }
        if ((mask & 2) != 0) {
            networks = networksState.networks;
        }
        if ((mask & 4) != 0) {
            adding = networksState.adding;
        }
        if ((mask & 8) != 0) {
            error = networksState.error;
        }
        networksState.getClass();
        Intrinsics.checkNotNullParameter(networks, "networks");
        return new NetworksState(loading, networks, adding, error);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworksState)) {
            return false;
        }
        NetworksState networksState = (NetworksState) other;
        if (this.loading != networksState.loading || !Intrinsics.areEqual(this.networks, networksState.networks) || this.adding != networksState.adding || !Intrinsics.areEqual(this.error, networksState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Every field compared in equals feeds the hash, and a null error adds 0.
        int addingHash = StringUtil.addHash((this.networks.hashCode() + (Boolean.hashCode(this.loading) * 31)) * 31, 31, this.adding);
        String error = this.error;
        return addingHash + (error == null ? 0 : error.hashCode());
    }

    public final String toString() {
        return "NetworksState(loading=" + this.loading + ", networks=" + this.networks + ", adding=" + this.adding + ", error=" + this.error + ")";
    }
}
