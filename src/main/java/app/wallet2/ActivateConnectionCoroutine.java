package app.wallet2;

import ai.pridatra.hd.PaymentApprovalHelper;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ActivateConnectionCoroutine extends Y4.i_2 implements f5.e_2 {
    public Object scope;
    public final WalletViewModel3 viewModel;

    public ActivateConnectionCoroutine(WalletViewModel3 walletViewModel3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel3;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((ActivateConnectionCoroutine) n((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope)).q(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object coroutineScope) {
        ActivateConnectionCoroutine activateConnectionCoroutine = new ActivateConnectionCoroutine(this.viewModel, continuation);
        activateConnectionCoroutine.scope = coroutineScope;
        return activateConnectionCoroutine;
    }

    @Override
    public final Object q(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        WalletViewModel3 walletViewModel = this.viewModel;
        Object outcome;
        try {
            PaymentApprovalHelper.rejectPairing(walletViewModel.getApplication(), ((PairingUiState) walletViewModel.state.getValue()).code);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return S4.m_2.a(outcome);
    }
}
