/*
 * Loads the payment preview for the pairing code currently held in the view model's state, and
 * returns it boxed or boxes the caught failure. invoke builds a fresh instance through create,
 * which keeps the view model and stores the scope, then runs invokeSuspend with Unit.
 */
package app.wallet2;

import ai.pridatra.hd.PaymentApprovalHelper;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

public final class LoadPairingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Source of both the application and the pairing code.
     */
    public final PairingViewModel viewModel;

    public LoadPairingCoroutine(PairingViewModel pairingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pairingViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadPairingCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        LoadPairingCoroutine deleteConnectionCoroutine = new LoadPairingCoroutine(this.viewModel, continuation);
        deleteConnectionCoroutine.scope = coroutineScope;
        return deleteConnectionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, outside the try, so it is not boxed.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        PairingViewModel pairingViewModel = this.viewModel;
        Object outcome;
        try {
            // The code is read from state when the body runs, not when the coroutine is created. A
            // code stored after launch but before this line is the one sent.
            outcome = PaymentApprovalHelper.loadPreview(pairingViewModel.getApplication(), ((PairingUiState) pairingViewModel.state.getValue()).code);
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return Results.box(outcome);
    }
}
