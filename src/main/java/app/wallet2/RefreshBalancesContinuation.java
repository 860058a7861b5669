/*
 * Holds resume state for WalletViewModel.refreshBalances. On resumption it records the incoming
 * result, flags label and calls refreshBalances again with null, false and this object.
 */
package app.wallet2;

import ai.pridatra.hd.WalletState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshBalancesContinuation extends ContinuationImpl {
    public WalletViewModel caller;
    /**
     * Only result and label are written in this class; the remaining public fields are reachable
     * by refreshBalances through this object.
     */
    public Object result;
    public Throwable failure;
    public int label;
    public final WalletViewModel owner;
    public boolean cancelled;
    public boolean decided;
    public WalletState wallet;

    public RefreshBalancesContinuation(WalletViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return WalletViewModel.refreshBalances(this.owner, null, false, this);
    }
}
