package app.wallet2;

import ai.pridatra.hd.SendFormState;
import ai.pridatra.hd.WalletRepository;
import app.wallet.util.WalletUtilsKt;

/**
 * Calls WalletRepository.confirmInboxPay for the given form. The outcome comes back wrapped in
 * S4.m_2, whether it succeeded or failed.
 */
public final class ConfirmInboxPayTask extends Y4.i_2 implements f5.e_2 {
    public ConfirmInboxPayTask(SearchViewModel searchViewModel, SendFormState sendFormState, W4.f_2 continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.payment = sendFormState;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        q5.v_2 coroutineScope = (q5.v_2) scope;
        return ((ConfirmInboxPayTask) n((W4.f_2) continuation, coroutineScope)).q(S4.r_2.a);
    }

    @Override
    public final W4.f_2 n(W4.f_2 continuation, Object scope) {
        ConfirmInboxPayTask confirmInboxPayTask = new ConfirmInboxPayTask(this.viewModel, this.payment, continuation);
        confirmInboxPayTask.scope = scope;
        return confirmInboxPayTask;
    }

    @Override
    public final Object q(Object result) {
        Object payResult;
        WalletUtilsKt.throwIfFailure(result);
        q5.v_2 coroutineScope = (q5.v_2) this.scope;
        SearchViewModel searchViewModel = this.viewModel;
        SendFormState sendFormState = this.payment;
        try {
            payResult = WalletRepository.INSTANCE.confirmInboxPay(searchViewModel.e(), sendFormState);
        } catch (Throwable t) {
            payResult = WalletUtilsKt.failureOf(t);
        }
        return new S4.m_2(payResult);
    }

    public final SearchViewModel viewModel;
    public final SendFormState payment;
    public Object scope;
}
