package app.wallet2;

import ai.pridatra.hd.WalletState;

public final class RefreshBalancesContinuation extends Y4.c_2 {
    public WalletViewModel caller;
    public Object result;
    public Throwable failure;
    public int label;
    public final WalletViewModel owner;
    public boolean cancelled;
    public boolean decided;
    public WalletState wallet;

    public RefreshBalancesContinuation(WalletViewModel owner, Y4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result, then re-enters refreshBalances with this continuation, so the call
     * resumes at its saved label instead of starting over.
     */
    @Override
    public final Object q(Object result) {
        this.result = result;
        // Marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return WalletViewModel.refreshBalances(this.owner, null, false, this);
    }
}
