/*
 * Coroutine body that confirms a send: it passes the TransferViewModel's application and the
 * captured SendFormState to WalletRepository.confirmSend and returns the outcome through
 * Results.box. create makes a fresh instance per launch and stores the scope it receives, and
 * invoke chains create and invokeSuspend. A Throwable from confirmSend becomes a Kotlin failure
 * value instead of escaping, so the caller gets a returned outcome either way.
 */
package app.wallet2;

import ai.pridatra.hd.SendFormState;
import ai.pridatra.hd.WalletRepository;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;
import kotlin.ResultKt;

public final class ConfirmSendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SendFormState request;
    public final TransferViewModel this$0;

    public ConfirmSendAction(TransferViewModel transferViewModel, SendFormState sendFormState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferViewModel;
        this.request = sendFormState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConfirmSendAction confirmSendAction = new ConfirmSendAction(this.this$0, this.request, continuation);
        // Keeps the scope passed to create, which invokeSuspend reads back.
        confirmSendAction.L$0 = value;
        return confirmSendAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfirmSendAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when resumed with a failure; invoke passes Unit, so the first run
        // continues.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        TransferViewModel transferViewModel = this.this$0;
        SendFormState sendFormState = this.request;
        Object outcome;
        try {
            outcome = WalletRepository.INSTANCE.confirmSend(transferViewModel.getApplication(), sendFormState);
        } catch (Throwable error) {
            // Catching Throwable rather than only Exception turns Errors into a failure value as
            // well, instead of letting them propagate.
            outcome = ResultKt.createFailure(error);
        }
        return Results.box(outcome);
    }
}
