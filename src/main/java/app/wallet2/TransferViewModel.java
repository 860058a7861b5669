/*
 * Keeps the state of a send form and moves it between steps. The state lives in one
 * MutableStateFlow, exposed read-only as uiFlow. advanceStep, selectAsset and setSubmitting each
 * change it through a read, copy and compareAndSet loop, while updateForm rebuilds it from a fresh
 * SendUiState and sets it outright. The asset list is read from WalletRepository once at
 * construction and serves both asset filters and the symbol lookup in updateForm.
 */
package app.wallet2;

import ai.pridatra.hd.SendFormState;
import ai.pridatra.hd.TransferAssetOption;
import ai.pridatra.hd.WalletRepository;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransferViewModel extends androidx.lifecycle.AndroidViewModel {
    public final List assets;
    /**
     * A read-only view of uiState: observers see each value written to uiState but get no way to
     * write it through this reference.
     */
    public final StateFlow uiFlow;
    public final MutableStateFlow uiState;
    public SendFormState selectedAsset;

    public TransferViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        MutableStateFlow mutableStateFlowC = StateFlowKt.MutableStateFlow(new SendUiState());
        this.uiState = mutableStateFlowC;
        this.uiFlow = FlowKt.asStateFlow(mutableStateFlowC);
        this.assets = WalletRepository.INSTANCE.transferAssets();
    }

    public final boolean advanceStep() {
        MutableStateFlow mutableStateFlow;
        Object value;
        SendUiState sendUiStateCopy;
        SendUiState sendUiState = (SendUiState) this.uiState.getValue();
        // The branches depend on SendStep declaration order, so reordering the enum changes
        // behavior. Ordinal 0 and ordinal 3 return false with no change. Ordinal 1 moves to ENTRY.
        // Ordinal 2 moves to RISK or ENTRY. Any higher ordinal throws NoWhenBranchMatchedException. The method returns
        // true only when a step is written.
        int iOrdinal = sendUiState.step.ordinal();
        if (iOrdinal != 0) {
            SendStep sendStep = SendStep.ENTRY;
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    if (iOrdinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return false;
                }
                // Go to the risk step only when there is something to show there.
                SendStep targetStep = !sendUiState.riskWarnings.isEmpty() ? SendStep.RISK : sendStep;
                // The state is read again and the copy retried until compareAndSet accepts it. The target step
                // was chosen from the earlier read.
                do {
                    mutableStateFlow = this.uiState;
                    value = mutableStateFlow.getValue();
                    sendUiStateCopy = SendUiState.copy((SendUiState) value, targetStep, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, 507902);
                } while (!mutableStateFlow.compareAndSet(value, sendUiStateCopy));
                return true;
            } else {
                // From ordinal 1 the step becomes ENTRY through the same retry loop, without
                // looking at risk warnings.
                do {
                    mutableStateFlow = this.uiState;
                    value = mutableStateFlow.getValue();
                    sendUiStateCopy = SendUiState.copy((SendUiState) value, sendStep, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, 505854);
                } while (!mutableStateFlow.compareAndSet(value, sendUiStateCopy));
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only sendable options, in their original order, and builds a new list on each call.
     * Together with getInactiveAssets it splits the asset list so that no option appears in both.
     */
    public final ArrayList getActiveAssets() {
        Iterable iterable = this.assets;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((TransferAssetOption) next).sendable) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public final ArrayList getInactiveAssets() {
        Iterable iterable = this.assets;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!((TransferAssetOption) next).sendable) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Copies the option's symbol, chain, rail and sendable flag into the state, retrying until
     * compareAndSet succeeds. The option's fields are read inside the loop condition, so a null
     * option throws there.
     */
    public final void selectAsset(TransferAssetOption transferAssetOption) {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SendUiState.copy((SendUiState) value, null, transferAssetOption.symbol, transferAssetOption.chain, transferAssetOption.rail, transferAssetOption.sendable, null, null, null, false, "", null, false, false, false, null, null, false, false, null, 507105)));
    }

    /**
     * Changes only the submitting flag and uses the same retry loop, so a write made by another
     * caller between the read and the set is not overwritten.
     */
    public final void setSubmitting(boolean submitting) {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SendUiState.copy((SendUiState) value, null, null, null, null, false, null, null, null, false, null, null, submitting, false, false, null, null, false, false, null, 505855)));
    }

    public final void updateForm(String symbol, String network, String recipient, String amount, String memo) {
        TransferAssetOption transferAssetOption;
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(memo, "memo");
        this.selectedAsset = null;
        // Because the build starts from a new SendUiState, any field the copies below leave alone
        // takes its default rather than the previous value.
        SendUiState sendUiState = new SendUiState();
        // Lookup compares the trimmed input case-insensitively and takes the first match. For
        // example, symbol " usdc " with network "CHAIN A" matches an option usdc on chain a.
        if (!StringsKt.isBlank(symbol)) {
            String trimmedSymbol = StringsKt.trim(symbol).toString();
            String trimmedNetwork = StringsKt.trim(network).toString();
            if (StringsKt.isBlank(trimmedSymbol)) {
                transferAssetOption = null;
            } else {
                Iterable iterable = this.assets;
                Iterator it = iterable.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        TransferAssetOption transferAssetOption2 = (TransferAssetOption) next;
                        if (transferAssetOption2.symbol.equalsIgnoreCase(trimmedSymbol) && transferAssetOption2.chain.equalsIgnoreCase(trimmedNetwork)) {
                            transferAssetOption = (TransferAssetOption) next;
                            break;
                        }
                    } else {
                        transferAssetOption = null;
                        break;
                    }
                }
                // The symbol-only pass runs only when the symbol-and-chain pass found nothing, so
                // a chain match wins over an earlier entry with the same symbol.
                if (transferAssetOption == null) {
                    Iterator it2 = iterable.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            transferAssetOption = null;
                            break;
                        }
                        Object next2 = it2.next();
                        if (((TransferAssetOption) next2).symbol.equalsIgnoreCase(trimmedSymbol)) {
                            transferAssetOption = (TransferAssetOption) next2;
                            break;
                        }
                    }
                }
            }
        } else {
            transferAssetOption = null;
        }
        // Chains for the recipient are looked up only when the recipient does not pass StringsKt.isBlank.
        // Otherwise the list is EmptyList.INSTANCE.
        List listChainsForAddress = !StringsKt.isBlank(recipient) ? WalletRepository.INSTANCE.chainsForAddress(recipient) : EmptyList.INSTANCE;
        // Only sendable chains count toward the fallback pick and toward the several-chains case.
        ArrayList sendableChains = new ArrayList();
        Iterator it3 = listChainsForAddress.iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            if (((TransferAssetOption) next3).sendable) {
                sendableChains.add(next3);
            }
        }
        // Computed before the fallback below, so it reflects whether the symbol matched. For
        // example, with no symbol match and three chains for the address, two of them sendable, it
        // is true. A single non-sendable chain also gives true, and a single sendable chain gives
        // false.
        boolean needsNetworkChoice = transferAssetOption == null && (sendableChains.size() > 1 || (sendableChains.isEmpty() && !listChainsForAddress.isEmpty()));
        String hint = "";
        // Without a matching asset, fall back to the chains the recipient address belongs to.
        if (transferAssetOption == null) {
            TransferAssetOption transferAssetOption3 = (TransferAssetOption) CollectionsKt.firstOrNull(sendableChains);
            if (transferAssetOption3 != null) {
                transferAssetOption = transferAssetOption3;
            } else {
                transferAssetOption = (TransferAssetOption) CollectionsKt.firstOrNull(listChainsForAddress);
            }
        }
        if (transferAssetOption != null) {
            // With several sendable chains the hint asks to confirm the chain. With chains present
            // but none sendable it says the type is unsupported. With one sendable chain the hint
            // stays empty.
            if (needsNetworkChoice && sendableChains.size() > 1) {
                hint = "This address works on several chains — confirm the right one before sending.";
            } else if (needsNetworkChoice) {
                hint = "This address type isn't supported for sending yet — pick an asset to see options.";
            }
            // The stored symbol, chain and rail come from the chosen option, not the raw input, so
            // typed casing is replaced by the option's own. Recipient, amount and memo are stored
            // untrimmed.
            sendUiState = SendUiState.copy(sendUiState, null, transferAssetOption.symbol, transferAssetOption.chain, transferAssetOption.rail, transferAssetOption.sendable, recipient, amount, memo, needsNetworkChoice, hint, null, false, false, false, null, null, false, false, null, 523265);
        } else {
            // Reached when neither the symbol nor the address gives an option, for example a blank
            // symbol together with a blank recipient.
            if (!StringsKt.isBlank(recipient)) {
                hint = "We couldn't recognize this address type — choose the network it belongs to.";
            }
            // With no asset resolved, the network-choice flag and the hint depend only on whether
            // the recipient passes the StringsKt.isBlank check.
            sendUiState = SendUiState.copy(sendUiState, null, null, null, null, false, recipient, amount, memo, !StringsKt.isBlank(recipient), hint, null, false, false, false, null, null, false, false, null, 523295);
        }
        MutableStateFlow mutableStateFlow = this.uiState;
        mutableStateFlow.getClass();
        // The whole state is set at once, not through the reread-and-retry loop used by
        // the other setters. Whatever the state held before is replaced.
        mutableStateFlow.setValue(sendUiState);
    }
}
