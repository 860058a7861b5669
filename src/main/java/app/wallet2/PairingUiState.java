/*
 * Immutable state for the pairing screen: the entered code, loading and working flags, the loaded
 * PairingUi session, an error message and a done flag. copy builds a new instance with selected
 * fields replaced. equals and hashCode both cover all six fields, so equal states hash alike.
 */
package app.wallet2;

import ai.pridatra.hd.PairingUi;
import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PairingUiState {
    public final String code;
    public final boolean loading;
    public final PairingUi session;
    public final String error;
    public final boolean working;
    public final boolean done;

    public PairingUiState(String code, boolean loading, PairingUi session, String error, boolean working, boolean done) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.loading = loading;
        this.session = session;
        this.error = error;
        this.working = working;
        this.done = done;
    }

    /**
     * Each set mask bit keeps the old field instead of the passed argument: 1 code, 2 loading, 4
     * session, 8 error, 16 working, 32 done. For example, mask 49 (1+16+32) keeps code, working
     * and done, and takes loading, session and error from the arguments.
     */
    public static PairingUiState copy(PairingUiState pairingUiState, String code, boolean loading, PairingUi session, String error, boolean working, boolean done, int mask) {
        String newCode = (mask & 1) != 0 ? pairingUiState.code : code;
        boolean newLoading = (mask & 2) != 0 ? pairingUiState.loading : loading;
        PairingUi newSession = (mask & 4) != 0 ? pairingUiState.session : session;
        String newError = (mask & 8) != 0 ? pairingUiState.error : error;
        boolean newWorking = (mask & 16) != 0 ? pairingUiState.working : working;
        boolean newDone = (mask & 32) != 0 ? pairingUiState.done : done;
        pairingUiState.getClass();
        // When bit 1 is clear the caller's code is used, so a null passed there fails this check
        // instead of entering the state.
        Intrinsics.checkNotNullParameter(newCode, "code");
        return new PairingUiState(newCode, newLoading, newSession, newError, newWorking, newDone);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingUiState)) {
            return false;
        }
        PairingUiState pairingUiState = (PairingUiState) obj;
        // session and error are compared with Intrinsics.areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.code, pairingUiState.code) || this.loading != pairingUiState.loading || !Intrinsics.areEqual(this.session, pairingUiState.session) || !Intrinsics.areEqual(this.error, pairingUiState.error) || this.working != pairingUiState.working || this.done != pairingUiState.done) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a multiplier of 31, and a null session or
        // error contributes 0.
        int codeHash = StringUtil.addHash(this.code.hashCode() * 31, 31, this.loading);
        PairingUi connectUi = this.session;
        int hashCode = (codeHash + (connectUi == null ? 0 : connectUi.hashCode())) * 31;
        String str = this.error;
        return Boolean.hashCode(this.done) + StringUtil.addHash((hashCode + (str != null ? str.hashCode() : 0)) * 31, 31, this.working);
    }

    @Override
    public final String toString() {
        return "PairingUiState(code=" + this.code + ", loading=" + this.loading + ", session=" + this.session + ", error=" + this.error + ", working=" + this.working + ", done=" + this.done + ")";
    }
}
