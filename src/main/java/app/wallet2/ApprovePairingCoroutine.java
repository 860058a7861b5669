/*
 * Coroutine body that approves a pairing through PaymentApprovalHelper. It uses the view model's
 * application, the code from the view model's current PairingUiState and the requested scopes of
 * the captured PairingUi. invoke makes a copy through create, then runs invokeSuspend. Success
 * returns Unit, and any Throwable is returned as a boxed failure instead of being thrown.
 */
package app.wallet2;

import ai.pridatra.hd.PairingUi;
import ai.pridatra.hd.PaymentApprovalHelper;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

/** Approves the pairing for the current code with the requested scopes. */
public final class ApprovePairingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PairingViewModel viewModel;
    public final PairingUi connection;

    /**
     * The PairingUi is held for its requested scopes; the code is not taken from it.
     */
    public ApprovePairingCoroutine(PairingViewModel pairingViewModel, PairingUi pairingUi, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pairingViewModel;
        this.connection = pairingUi;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApprovePairingCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        ApprovePairingCoroutine connectCoroutine = new ApprovePairingCoroutine(this.viewModel, this.connection, continuation);
        connectCoroutine.scope = coroutineScope;
        return connectCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        PairingViewModel pairingViewModel = this.viewModel;
        PairingUi walletConnection = this.connection;
        Object outcome;
        try {
            // The code is read from state.getValue() when the coroutine runs, not when it was
            // created, so a state change made before then changes which code is approved.
            PaymentApprovalHelper.approvePairing(pairingViewModel.getApplication(), ((PairingUiState) pairingViewModel.state.getValue()).code, walletConnection.requestedScopes);
            // Success is Unit, and nothing returned by approvePairing is carried in the result.
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return Results.box(outcome);
    }
}
