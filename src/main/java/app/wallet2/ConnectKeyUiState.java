/*
 * Immutable snapshot of the Connect Key screen: a loading flag, the current invitation, an error
 * message, an identity review, and three flags for cancelling, deciding and a finished decision.
 * Changes are made with copy, which builds a new instance and keeps each field whose mask bit is
 * set. equals and hashCode both cover all seven fields, so two snapshots holding the same values
 * compare equal.
 */
package app.wallet2;

import ai.pridatra.hd.ConnectInvitationUi;
import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectKeyUiState {
    public final boolean loading;
    public final ConnectInvitationUi invitation;
    public final String error;
    public final boolean cancelling;
    public final ConnectIdentityReviewUi review;
    public final boolean deciding;
    public final boolean decisionComplete;

    public ConnectKeyUiState(boolean loading, ConnectInvitationUi invitation, String error, boolean cancelling, ConnectIdentityReviewUi review, boolean deciding, boolean decisionComplete) {
        this.loading = loading;
        this.invitation = invitation;
        this.error = error;
        this.cancelling = cancelling;
        this.review = review;
        this.deciding = deciding;
        this.decisionComplete = decisionComplete;
    }

    /**
     * Shorter constructor. Mask bits 1, 2, 4 and 16 replace loading with false and invitation,
     * error and review with null. cancelling, deciding and decisionComplete start false whatever
     * the mask. For example, mask 6 keeps loading and review from the arguments but nulls
     * invitation and error.
     */
    public ConnectKeyUiState(boolean loading, ConnectInvitationUi invitation, String error, ConnectIdentityReviewUi review, int mask) {
        this((mask & 1) != 0 ? false : loading, (mask & 2) != 0 ? null : invitation, (mask & 4) != 0 ? null : error, false, (mask & 16) != 0 ? null : review, false, false);
    }

    /**
     * A set mask bit keeps that field from state and a clear bit takes the matching argument, with
     * bits 1 through 64 following field order. For example, mask 126 sets every bit except 1, so
     * only loading comes from the arguments.
     */
    public static ConnectKeyUiState copy(ConnectKeyUiState state, boolean loading, ConnectInvitationUi invitation, String error, boolean cancelling, ConnectIdentityReviewUi review, boolean deciding, boolean decisionComplete, int mask) {
        if ((mask & 1) != 0) {
            loading = state.loading;
        }
        if ((mask & 2) != 0) {
            invitation = state.invitation;
        }
        if ((mask & 4) != 0) {
            error = state.error;
        }
        if ((mask & 8) != 0) {
            cancelling = state.cancelling;
        }
        if ((mask & 16) != 0) {
            review = state.review;
        }
        if ((mask & 32) != 0) {
            deciding = state.deciding;
        }
        if ((mask & 64) != 0) {
            decisionComplete = state.decisionComplete;
        }
        // Dereferences state so that a null state throws even when mask is 0 and no field was read
        // from it.
        state.getClass();
        return new ConnectKeyUiState(loading, invitation, error, cancelling, review, deciding, decisionComplete);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectKeyUiState)) {
            return false;
        }
        ConnectKeyUiState connectKeyUiState = (ConnectKeyUiState) other;
        if (this.loading != connectKeyUiState.loading || !Intrinsics.areEqual(this.invitation, connectKeyUiState.invitation) || !Intrinsics.areEqual(this.error, connectKeyUiState.error) || this.cancelling != connectKeyUiState.cancelling || !Intrinsics.areEqual(this.review, connectKeyUiState.review) || this.deciding != connectKeyUiState.deciding || this.decisionComplete != connectKeyUiState.decisionComplete) {
            return false;
        }
        return true;
    }

    /**
     * A null invitation, error or review adds 0, and every field that equals compares is folded
     * in, so equal snapshots get equal hashes.
     */
    public final int hashCode() {
        ConnectInvitationUi invitation = this.invitation;
        int invitationHash = ((Boolean.hashCode(this.loading) * 31) + (invitation == null ? 0 : invitation.hashCode())) * 31;
        String error = this.error;
        int cancellingHash = StringUtil.addHash((invitationHash + (error == null ? 0 : error.hashCode())) * 31, 31, this.cancelling);
        ConnectIdentityReviewUi review = this.review;
        return Boolean.hashCode(this.decisionComplete) + StringUtil.addHash((cancellingHash + (review != null ? review.hashCode() : 0)) * 31, 31, this.deciding);
    }

    public final String toString() {
        return "ConnectKeyUiState(loading=" + this.loading + ", invitation=" + this.invitation + ", error=" + this.error + ", cancelling=" + this.cancelling + ", review=" + this.review + ", deciding=" + this.deciding + ", decisionComplete=" + this.decisionComplete + ")";
    }
}
