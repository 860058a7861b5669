/*
 * Immutable snapshot of the payment detail screen: load and submit progress, the loaded detail, an
 * error message, the done and rejected outcome flags, and a transaction hash. Screen code builds
 * each new state with copy$default, which keeps the old value of each field whose mask bit is set
 * and takes the given argument otherwise. detail, error and txHash may be null, and equals,
 * hashCode and toString all accept null for them.
 */
package app.wallet2;

import kotlin.jvm.internal.Intrinsics;

public final class DetailUiState {
    public final ai.pridatra.hd.InboxDetail detail;
    public final String error;
    public final boolean loading;
    public final String txHash;
    public final boolean done;
    public final boolean rejected;
    public final boolean submitting;

    public DetailUiState(boolean loading, ai.pridatra.hd.InboxDetail detail, boolean submitting, String error, boolean done, boolean rejected, String txHash) {
        this.loading = loading;
        this.detail = detail;
        this.submitting = submitting;
        this.error = error;
        this.done = done;
        this.rejected = rejected;
        this.txHash = txHash;
    }

    /**
     * Mask bits map to fields as 1 loading, 2 detail, 4 submitting, 8 error, 16 done, 32 rejected
     * and 64 txHash. A set bit keeps the old value. For example, mask 126 (2+4+8+16+32+64) keeps
     * every field except loading, which comes from the argument.
     */
    public static DetailUiState copy$default(DetailUiState detailUiState, boolean loading, ai.pridatra.hd.InboxDetail detail, boolean submitting, String error, boolean done, boolean rejected, String txHash, int mask) {
        if ((mask & 1) != 0) {
            loading = detailUiState.loading;
        }
        boolean newLoading = loading;
        ai.pridatra.hd.InboxDetail newDetail = (mask & 2) != 0 ? detailUiState.detail : detail;
        boolean newSubmitting = (mask & 4) != 0 ? detailUiState.submitting : submitting;
        String newError = (mask & 8) != 0 ? detailUiState.error : error;
        boolean newDone = (mask & 16) != 0 ? detailUiState.done : done;
        boolean newRejected = (mask & 32) != 0 ? detailUiState.rejected : rejected;
        String newTxHash = (mask & 64) != 0 ? detailUiState.txHash : txHash;
        // Throws NullPointerException for a null source state even when mask is 0 and no field was
        // read.
        detailUiState.getClass();
        return new DetailUiState(newLoading, newDetail, newSubmitting, newError, newDone, newRejected, newTxHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailUiState)) {
            return false;
        }
        DetailUiState detailUiState = (DetailUiState) obj;
        // All seven fields take part in equality. Intrinsics.areEqual treats two nulls as equal.
        return this.loading == detailUiState.loading && Intrinsics.areEqual(this.detail, detailUiState.detail) && this.submitting == detailUiState.submitting && Intrinsics.areEqual(this.error, detailUiState.error) && this.done == detailUiState.done && this.rejected == detailUiState.rejected && Intrinsics.areEqual(this.txHash, detailUiState.txHash);
    }

    @Override
    public final int hashCode() {
        int loadingHash = Boolean.hashCode(this.loading) * 31;
        ai.pridatra.hd.InboxDetail inboxDetail = this.detail;
        // A null detail or error adds 0 instead of calling hashCode. txHash follows the same rule
        // below.
        int withSubmitting = util.StringUtil.addHash((loadingHash + (inboxDetail == null ? 0 : inboxDetail.hashCode())) * 31, 31, this.submitting);
        String str = this.error;
        int withFlags = util.StringUtil.addHash(util.StringUtil.addHash((withSubmitting + (str == null ? 0 : str.hashCode())) * 31, 31, this.done), 31, this.rejected);
        String str2 = this.txHash;
        return withFlags + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailUiState(loading=");
        sb.append(this.loading);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", submitting=");
        sb.append(this.submitting);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", rejected=");
        sb.append(this.rejected);
        sb.append(", txHash=");
        return util.StringUtil.appendAndFinish(sb, this.txHash, ")");
    }
}
