/*
 * Asks WalletRepository to prepare payment for the inbox item whose intentId the given
 * InboxDetailViewModel holds. It runs as a coroutine body that create builds fresh on each invoke.
 * Unlike the confirm and reject tasks, it catches nothing, so an exception from prepareInboxPay
 * reaches the caller of invoke, and the repository's return value is passed back unchanged.
 */
package app.wallet2;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PrepareInboxPayTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public PrepareInboxPayTask(InboxDetailViewModel inboxDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxDetailViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((PrepareInboxPayTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // Only the view model is copied into the new instance; the scope argument is not stored.
        return new PrepareInboxPayTask(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WalletRepository walletRepository = WalletRepository.INSTANCE;
        InboxDetailViewModel inboxDetailViewModel = this.viewModel;
        // intentId is read when invokeSuspend runs, not when the task is built, so edits made in between are
        // included.
        return walletRepository.prepareInboxPay(inboxDetailViewModel.getApplication(), inboxDetailViewModel.intentId);
    }

    public final InboxDetailViewModel viewModel;
}
