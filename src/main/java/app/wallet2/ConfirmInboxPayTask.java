package app.wallet2;

import ai.pridatra.hd.SendFormState;
import ai.pridatra.hd.WalletRepository;
import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls WalletRepository.confirmInboxPay for the given form. The outcome comes back wrapped in
 * S4.m_2, whether it succeeded or failed.
 */
public final class ConfirmInboxPayTask extends Y4.i_2 implements Function2<Object, Object, Object> {
    public ConfirmInboxPayTask(InboxDetailViewModel inboxDetailViewModel, SendFormState sendFormState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxDetailViewModel;
        this.payment = sendFormState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((ConfirmInboxPayTask) n((kotlin.coroutines.Continuation) continuation, coroutineScope)).q(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object scope) {
        ConfirmInboxPayTask confirmInboxPayTask = new ConfirmInboxPayTask(this.viewModel, this.payment, continuation);
        confirmInboxPayTask.scope = scope;
        return confirmInboxPayTask;
    }

    @Override
    public final Object q(Object result) {
        Object payResult;
        WalletUtilsKt.throwIfFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        InboxDetailViewModel inboxDetailViewModel = this.viewModel;
        SendFormState sendFormState = this.payment;
        try {
            payResult = WalletRepository.INSTANCE.confirmInboxPay(inboxDetailViewModel.getApplication(), sendFormState);
        } catch (Throwable t) {
            payResult = WalletUtilsKt.failureOf(t);
        }
        return S4.m_2.a(payResult);
    }

    public final InboxDetailViewModel viewModel;
    public final SendFormState payment;
    public Object scope;
}
