/*
 * Holds one immutable snapshot of onboarding screen state: a busy flag, an optional error message,
 * the mnemonic word list and four outcome flags. New snapshots are built through copy, which takes
 * each field either from the old state or from its argument according to a bitmask. equals,
 * hashCode and toString cover all seven fields.
 */
package app.wallet.ui3;

import util.StringUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingUiState {
    public final boolean backupConfirmed;
    public final boolean busy;
    public final boolean created;
    /**
     * Null means no error; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final String error;
    public final boolean imported;
    public final List mnemonic;
    public final boolean verifyMismatch;

    public OnboardingUiState(boolean busy, String error, List mnemonic, boolean created, boolean imported, boolean backupConfirmed, boolean verifyMismatch) {
        // The mnemonic must be non-null; a null argument throws at construction.
        Intrinsics.checkNotNullParameter(mnemonic, "mnemonic");
        this.busy = busy;
        this.error = error;
        this.mnemonic = mnemonic;
        this.created = created;
        this.imported = imported;
        this.backupConfirmed = backupConfirmed;
        this.verifyMismatch = verifyMismatch;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument: 1 busy, 2
     * error, 4 mnemonic, 8 created, 16 imported, 32 backupConfirmed, 64 verifyMismatch. For
     * example, mask 126 keeps every field except busy, which comes from the argument.
     */
    public static OnboardingUiState copy(OnboardingUiState state, boolean busy, String error, List mnemonic, boolean created, boolean imported, boolean backupConfirmed, boolean verifyMismatch, int mask) {
        boolean newBusy = (mask & 1) != 0 ? state.busy : busy;
        String newError = (mask & 2) != 0 ? state.error : error;
        List newMnemonic = (mask & 4) != 0 ? state.mnemonic : mnemonic;
        boolean newCreated = (mask & 8) != 0 ? state.created : created;
        boolean newImported = (mask & 16) != 0 ? state.imported : imported;
        boolean newBackupConfirmed = (mask & 32) != 0 ? state.backupConfirmed : backupConfirmed;
        boolean newVerifyMismatch = (mask & 64) != 0 ? state.verifyMismatch : verifyMismatch;
        // Throws NullPointerException right away when state is null.
        state.getClass();
        Intrinsics.checkNotNullParameter(newMnemonic, "mnemonic");
        return new OnboardingUiState(newBusy, newError, newMnemonic, newCreated, newImported, newBackupConfirmed, newVerifyMismatch);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingUiState)) {
            return false;
        }
        OnboardingUiState other = (OnboardingUiState) obj;
        if (this.busy != other.busy) {
            return false;
        }
        String error = this.error;
        String otherError = other.error;
        if (error == null) {
            if (otherError != null) {
                return false;
            }
        } else if (otherError == null || !error.equals(otherError)) {
            return false;
        }
        // The mnemonic lists are compared by content through their own equals, not by identity.
        return Intrinsics.areEqual(this.mnemonic, other.mnemonic) && this.created == other.created && this.imported == other.imported && this.backupConfirmed == other.backupConfirmed && this.verifyMismatch == other.verifyMismatch;
    }

    public final int hashCode() {
        int busyHash = Boolean.hashCode(this.busy) * 31;
        String error = this.error;
        // Folds in every field that equals compares, in declaration order, so equal states give
        // equal hashes. Keep this in step with equals whenever fields change.
        return Boolean.hashCode(this.verifyMismatch) + StringUtil.addHash(StringUtil.addHash(StringUtil.addHash((this.mnemonic.hashCode() + ((busyHash + (error == null ? 0 : error.hashCode())) * 31)) * 31, 31, this.created), 31, this.imported), 31, this.backupConfirmed);
    }

    public final String toString() {
        return "OnboardingUiState(busy=" + this.busy + ", error=" + this.error + ", mnemonic=" + this.mnemonic + ", created=" + this.created + ", imported=" + this.imported + ", backupConfirmed=" + this.backupConfirmed + ", verifyMismatch=" + this.verifyMismatch + ")";
    }
}
