/*
 * Immutable snapshot of the send screen. It holds the current SendStep, the chosen asset (symbol,
 * network, rail), the typed recipient, amount and memo, the chain picker and risk state, progress
 * flags, and the outcome fields error, txHash, done and fee data. New snapshots come from copy,
 * whose bit mask says which fields keep their current values, and snapshots compare by value
 * through equals and hashCode over all 19 fields. The no-argument constructor gives the starting
 * state, and the full constructor rejects null for every object field except error, txHash and
 * networkFee.
 */
package app.wallet2;

import java.util.List;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class SendUiState {
    /**
     * Raw amount text as entered; PrepareSendAction trims it, but SendSummaryCard shows it
     * untrimmed.
     */
    public final String amount;
    public final String chainHint;
    public final boolean done;
    /**
     * Nullable, like txHash and networkFee; the constructor does not check these three.
     */
    public final String error;
    /**
     * When true, the summary card shows the fetching message even if networkFee is set.
     */
    public final boolean feeLoading;
    /**
     * Shown on the summary card only for XLM, and only when not blank.
     */
    public final String memo;
    public final String network;
    public final String networkFee;
    public final boolean preparing;
    public final String rail;
    public final boolean riskAccepted;
    /**
     * Never null; SendSummaryCard casts each element to String and draws one bullet per entry.
     */
    public final List riskWarnings;
    public final String symbol;
    /**
     * Raw text; it is trimmed only when PrepareSendAction builds the SendForm.
     */
    public final String recipient;
    public final boolean sendable;
    public final boolean showChainPicker;
    public final boolean submitting;
    public final SendStep step;
    /**
     * Shown on the summary card in shortened form, only when non-null and not blank.
     */
    public final String txHash;

    /**
     * Starting state: the ENTRY step and XLM on Stellar via the stellar_xlm rail, with sendable
     * true. All text fields and the warning list start empty, every other flag is false, and there
     * is no error, hash or fee.
     */
    public SendUiState() {
        this(SendStep.ENTRY, "XLM", "Stellar", "stellar_xlm", true, "", "", "", false, "", EmptyList.INSTANCE, false, false, false, null, null, false, false, null);
    }

    /**
     * Argument order matches copy's mask bits: step is bit 1, symbol is 2, and so on up to
     * networkFee at 262144.
     */
    public SendUiState(SendStep step, String symbol, String network, String rail, boolean sendable, String recipient, String amount, String memo, boolean showChainPicker, String chainHint, List riskWarnings, boolean riskAccepted, boolean preparing, boolean submitting, String error, String txHash, boolean done, boolean feeLoading, String networkFee) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(rail, "rail");
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(chainHint, "chainHint");
        Intrinsics.checkNotNullParameter(riskWarnings, "riskWarnings");
        this.step = step;
        this.symbol = symbol;
        this.network = network;
        this.rail = rail;
        this.sendable = sendable;
        this.recipient = recipient;
        this.amount = amount;
        this.memo = memo;
        this.showChainPicker = showChainPicker;
        this.chainHint = chainHint;
        this.riskWarnings = riskWarnings;
        this.riskAccepted = riskAccepted;
        this.preparing = preparing;
        this.submitting = submitting;
        this.error = error;
        this.txHash = txHash;
        this.done = done;
        this.feeLoading = feeLoading;
        this.networkFee = networkFee;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static SendUiState copy(SendUiState state, SendStep step, String symbol, String network, String rail, boolean sendable, String recipient, String amount, String memo, boolean showChainPicker, String chainHint, List riskWarnings, boolean riskAccepted, boolean preparing, boolean submitting, String error, String txHash, boolean done, boolean feeLoading, String networkFee, int mask) {
        // Bit values double in constructor order, from 1 to 262144 across the 19 fields. To change
        // only amount, pass mask 524287 minus 64, that is 524223, so every other field is kept.
        SendStep newStep = (mask & 1) != 0 ? state.step : step;
        String newSymbol = (mask & 2) != 0 ? state.symbol : symbol;
        String newNetwork = (mask & 4) != 0 ? state.network : network;
        String newRail = (mask & 8) != 0 ? state.rail : rail;
        boolean newSendable = (mask & 16) != 0 ? state.sendable : sendable;
        String newRecipient = (mask & 32) != 0 ? state.recipient : recipient;
        String newAmount = (mask & 64) != 0 ? state.amount : amount;
        String newMemo = (mask & 128) != 0 ? state.memo : memo;
        boolean newShowChainPicker = (mask & 256) != 0 ? state.showChainPicker : showChainPicker;
        String newChainHint = (mask & 512) != 0 ? state.chainHint : chainHint;
        List newRiskWarnings = (mask & 1024) != 0 ? state.riskWarnings : riskWarnings;
        boolean newRiskAccepted = (mask & 2048) != 0 ? state.riskAccepted : riskAccepted;
        boolean newPreparing = (mask & 4096) != 0 ? state.preparing : preparing;
        boolean newSubmitting = (mask & 8192) != 0 ? state.submitting : submitting;
        String newError = (mask & 16384) != 0 ? state.error : error;
        String newTxHash = (mask & 32768) != 0 ? state.txHash : txHash;
        boolean newDone = (mask & 65536) != 0 ? state.done : done;
        boolean newFeeLoading = (mask & 131072) != 0 ? state.feeLoading : feeLoading;
        String newNetworkFee = (mask & 262144) != 0 ? state.networkFee : networkFee;
        // Makes a null state throw even when the mask is 0 and no field of it was read.
        state.getClass();
        // The checks run on the merged values, so a null argument is accepted for any field whose
        // mask bit is set.
        Intrinsics.checkNotNullParameter(newStep, "step");
        Intrinsics.checkNotNullParameter(newSymbol, "symbol");
        Intrinsics.checkNotNullParameter(newNetwork, "network");
        Intrinsics.checkNotNullParameter(newRail, "rail");
        Intrinsics.checkNotNullParameter(newRecipient, "recipient");
        Intrinsics.checkNotNullParameter(newAmount, "amount");
        Intrinsics.checkNotNullParameter(newMemo, "memo");
        Intrinsics.checkNotNullParameter(newChainHint, "chainHint");
        Intrinsics.checkNotNullParameter(newRiskWarnings, "riskWarnings");
        return new SendUiState(newStep, newSymbol, newNetwork, newRail, newSendable, newRecipient, newAmount, newMemo, newShowChainPicker, newChainHint, newRiskWarnings, newRiskAccepted, newPreparing, newSubmitting, newError, newTxHash, newDone, newFeeLoading, newNetworkFee);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendUiState)) {
            return false;
        }
        SendUiState sendUiState = (SendUiState) other;
        // Together the three checks compare all 19 fields. Strings and riskWarnings compare with
        // null-safe equals, and step and the booleans compare with ==.
        if (this.step != sendUiState.step || !Intrinsics.areEqual(this.symbol, sendUiState.symbol) || !Intrinsics.areEqual(this.network, sendUiState.network) || !Intrinsics.areEqual(this.rail, sendUiState.rail) || this.sendable != sendUiState.sendable || !Intrinsics.areEqual(this.recipient, sendUiState.recipient) || !Intrinsics.areEqual(this.amount, sendUiState.amount) || !Intrinsics.areEqual(this.memo, sendUiState.memo) || this.showChainPicker != sendUiState.showChainPicker || !Intrinsics.areEqual(this.chainHint, sendUiState.chainHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.riskWarnings, sendUiState.riskWarnings) || this.riskAccepted != sendUiState.riskAccepted || this.preparing != sendUiState.preparing || this.submitting != sendUiState.submitting || !Intrinsics.areEqual(this.error, sendUiState.error) || !Intrinsics.areEqual(this.txHash, sendUiState.txHash) || this.done != sendUiState.done || this.feeLoading != sendUiState.feeLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkFee, sendUiState.networkFee)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with factor 31 through StringUtil.addHash.
        int result = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.step.hashCode() * 31, 31, this.symbol), 31, this.network), 31, this.rail), 31, this.sendable), 31, this.recipient), 31, this.amount), 31, this.memo), 31, this.showChainPicker), 31, this.chainHint);
        int withFlags = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash((this.riskWarnings.hashCode() + result) * 31, 31, this.riskAccepted), 31, this.preparing), 31, this.submitting);
        // Null error, txHash and networkFee each contribute 0 instead of calling hashCode on null.
        int withError = (withFlags + (this.error == null ? 0 : this.error.hashCode())) * 31;
        int withTxHash = StringUtil.addHash(StringUtil.addHash((withError + (this.txHash == null ? 0 : this.txHash.hashCode())) * 31, 31, this.done), 31, this.feeLoading);
        return withTxHash + (this.networkFee != null ? this.networkFee.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Names every field in constructor order, including recipient and memo as entered.
        return StringUtil.appendAndFinish(new StringBuilder("SendUiState(step=").append(this.step).append(", symbol=").append(this.symbol)
                .append(", network=").append(this.network).append(", rail=").append(this.rail).append(", sendable=").append(this.sendable)
                .append(", recipient=").append(this.recipient).append(", amount=").append(this.amount).append(", memo=").append(this.memo)
                .append(", showChainPicker=").append(this.showChainPicker).append(", chainHint=").append(this.chainHint).append(", riskWarnings=")
                .append(this.riskWarnings).append(", riskAccepted=").append(this.riskAccepted).append(", preparing=").append(this.preparing).append(", submitting=")
                .append(this.submitting).append(", error=").append(this.error).append(", txHash=").append(this.txHash).append(", done=").append(this.done)
                .append(", feeLoading=").append(this.feeLoading).append(", networkFee="), this.networkFee, ")");
    }
}
