/*
 * Pairs a loaded identity, which may be null, with a saved flag, and compares by value so two
 * states with equal contents count as the same.
 */
package app.wallet2;

import ai.pridatra.hd.IdentityUi;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityEditState {

    public final IdentityUi identity;

    public final boolean saved;

    public IdentityEditState(IdentityUi identity, boolean saved) {
        this.identity = identity;
        this.saved = saved;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentityEditState)) {
            return false;
        }
        IdentityEditState identityEditState = (IdentityEditState) obj;
        // areEqual lets two null identities compare equal without throwing.
        return Intrinsics.areEqual(this.identity, identityEditState.identity) && this.saved == identityEditState.saved;
    }

    @Override
    public final int hashCode() {
        IdentityUi identityUi = this.identity;
        // A null identity contributes 0. For example, a null identity with saved true hashes to
        // Boolean.hashCode(true), because 0 × 31 adds nothing.
        return Boolean.hashCode(this.saved) + ((identityUi == null ? 0 : identityUi.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "IdentityEditState(identity=" + this.identity + ", saved=" + this.saved + ")";
    }
}
