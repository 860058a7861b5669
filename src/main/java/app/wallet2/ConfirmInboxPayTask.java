/*
 * Runs the confirm step of an inbox payment as a coroutine body. invoke makes a new instance
 * through create, which also stores the scope, and then runs invokeSuspend. invokeSuspend reads
 * the view model's application and the SendFormState given at construction, and calls the
 * repository once. It then passes whatever the repository returned, or a failure built from what
 * it threw, through Results.box.
 */
package app.wallet2;

import ai.pridatra.hd.SendFormState;
import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;
import kotlin.ResultKt;

/**
 * Calls WalletRepository.confirmInboxPay for the given form. The outcome comes back wrapped in
 * kotlin.Result, whether it succeeded or failed.
 */
public final class ConfirmInboxPayTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConfirmInboxPayTask(InboxDetailViewModel inboxDetailViewModel, SendFormState sendFormState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxDetailViewModel;
        this.payment = sendFormState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((ConfirmInboxPayTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ConfirmInboxPayTask confirmInboxPayTask = new ConfirmInboxPayTask(this.viewModel, this.payment, continuation);
        // The scope is kept in a field so that invokeSuspend, which receives only the result, can
        // read it back.
        confirmInboxPayTask.scope = scope;
        return confirmInboxPayTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object payResult;
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        InboxDetailViewModel inboxDetailViewModel = this.viewModel;
        SendFormState sendFormState = this.payment;
        try {
            payResult = WalletRepository.INSTANCE.confirmInboxPay(inboxDetailViewModel.getApplication(), sendFormState);
        } catch (Throwable t) {
            payResult = ResultKt.createFailure(t);
        }
        return Results.box(payResult);
    }

    public final InboxDetailViewModel viewModel;
    public final SendFormState payment;
    public Object scope;
}
