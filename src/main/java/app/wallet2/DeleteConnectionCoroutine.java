package app.wallet2;

import ai.pridatra.hd.PaymentApprovalHelper;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DeleteConnectionCoroutine extends Y4.i_2 implements f5.e_2 {
    public Object scope;
    public final WalletViewModel3 viewModel;

    public DeleteConnectionCoroutine(WalletViewModel3 walletViewModel3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel3;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((DeleteConnectionCoroutine) n((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope)).q(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object coroutineScope) {
        DeleteConnectionCoroutine deleteConnectionCoroutine = new DeleteConnectionCoroutine(this.viewModel, continuation);
        deleteConnectionCoroutine.scope = coroutineScope;
        return deleteConnectionCoroutine;
    }

    @Override
    public final Object q(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        WalletViewModel3 walletViewModel = this.viewModel;
        Object outcome;
        try {
            outcome = PaymentApprovalHelper.loadPreview(walletViewModel.getApplication(), ((PairingUiState) walletViewModel.state.getValue()).code);
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return S4.m_2.a(outcome);
    }
}
