package app.wallet2;

import ai.pridatra.hd.WalletRepository;
import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls WalletRepository.rejectInbox with the current intentId. It returns S4.m_2 holding
 * Unit.INSTANCE on success, or holding the failureOf value if anything is thrown.
 */
public final class RejectInboxTask extends Y4.i_2 implements Function2<Object, Object, Object> {
    public RejectInboxTask(InboxDetailViewModel inboxDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxDetailViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((RejectInboxTask) n((kotlin.coroutines.Continuation) continuation, coroutineScope)).q(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object scope) {
        RejectInboxTask rejectInboxTask = new RejectInboxTask(this.viewModel, continuation);
        rejectInboxTask.scope = scope;
        return rejectInboxTask;
    }

    @Override
    public final Object q(Object result) {
        Object rejectResult;
        WalletUtilsKt.throwIfFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        InboxDetailViewModel inboxDetailViewModel = this.viewModel;
        try {
            WalletRepository.INSTANCE.rejectInbox(inboxDetailViewModel.getApplication(), inboxDetailViewModel.intentId);
            rejectResult = Unit.INSTANCE;
        } catch (Throwable t) {
            rejectResult = WalletUtilsKt.failureOf(t);
        }
        return S4.m_2.a(rejectResult);
    }

    public final InboxDetailViewModel viewModel;
    public Object scope;
}
