package app.wallet2;

import ai.pridatra.hd.PaymentApprovalHelper;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class LoadPairingCoroutine extends Y4.i_2 implements Function2<Object, Object, Object> {
    public Object scope;
    public final PairingViewModel viewModel;

    public LoadPairingCoroutine(PairingViewModel pairingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pairingViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadPairingCoroutine) n((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope)).q(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object coroutineScope) {
        LoadPairingCoroutine deleteConnectionCoroutine = new LoadPairingCoroutine(this.viewModel, continuation);
        deleteConnectionCoroutine.scope = coroutineScope;
        return deleteConnectionCoroutine;
    }

    @Override
    public final Object q(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        PairingViewModel pairingViewModel = this.viewModel;
        Object outcome;
        try {
            outcome = PaymentApprovalHelper.loadPreview(pairingViewModel.getApplication(), ((PairingUiState) pairingViewModel.state.getValue()).code);
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return S4.m_2.a(outcome);
    }
}
