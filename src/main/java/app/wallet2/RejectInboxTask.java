/*
 * Rejects the inbox item whose intentId the view model holds, running as a coroutine body. invoke
 * makes a new instance through create, which also records the scope, and then runs invokeSuspend.
 * invokeSuspend reads the application and intentId at that moment and calls the repository. Normal
 * completion maps to Unit.INSTANCE and any Throwable maps to a failure, and both are passed
 * through Results.box.
 */
package app.wallet2;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;
import kotlin.ResultKt;

/**
 * Calls WalletRepository.rejectInbox with the current intentId. It returns kotlin.Result holding
 * Unit.INSTANCE on success, or holding the failureOf value if anything is thrown.
 */
public final class RejectInboxTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public RejectInboxTask(InboxDetailViewModel inboxDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxDetailViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((RejectInboxTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        RejectInboxTask rejectInboxTask = new RejectInboxTask(this.viewModel, continuation);
        rejectInboxTask.scope = scope;
        return rejectInboxTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object rejectResult;
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        InboxDetailViewModel inboxDetailViewModel = this.viewModel;
        try {
            // The return value of rejectInbox is ignored; only whether it throws decides the
            // outcome.
            WalletRepository.INSTANCE.rejectInbox(inboxDetailViewModel.getApplication(), inboxDetailViewModel.intentId);
            rejectResult = Unit.INSTANCE;
        } catch (Throwable t) {
            // Catching Throwable covers Errors as well as Exceptions, so nothing the repository
            // throws reaches the caller unwrapped.
            rejectResult = ResultKt.createFailure(t);
        }
        return Results.box(rejectResult);
    }

    public final InboxDetailViewModel viewModel;
    public Object scope;
}
