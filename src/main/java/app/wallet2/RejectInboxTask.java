package app.wallet2;

import ai.pridatra.hd.WalletRepository;
import app.wallet.util.WalletUtilsKt;

/**
 * Calls WalletRepository.rejectInbox with the current searchText. It returns S4.m_2 holding
 * S4.r_2.a on success, or holding the failureOf value if anything is thrown.
 */
public final class RejectInboxTask extends Y4.i_2 implements f5.e_2 {
    public RejectInboxTask(SearchViewModel searchViewModel, W4.f_2 continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        q5.v_2 coroutineScope = (q5.v_2) scope;
        return ((RejectInboxTask) n((W4.f_2) continuation, coroutineScope)).q(S4.r_2.a);
    }

    @Override
    public final W4.f_2 n(W4.f_2 continuation, Object scope) {
        RejectInboxTask rejectInboxTask = new RejectInboxTask(this.viewModel, continuation);
        rejectInboxTask.scope = scope;
        return rejectInboxTask;
    }

    @Override
    public final Object q(Object result) {
        Object rejectResult;
        WalletUtilsKt.throwIfFailure(result);
        q5.v_2 coroutineScope = (q5.v_2) this.scope;
        SearchViewModel searchViewModel = this.viewModel;
        try {
            WalletRepository.INSTANCE.rejectInbox(searchViewModel.e(), searchViewModel.searchText);
            rejectResult = S4.r_2.a;
        } catch (Throwable t) {
            rejectResult = WalletUtilsKt.failureOf(t);
        }
        return new S4.m_2(rejectResult);
    }

    public final SearchViewModel viewModel;
    public Object scope;
}
