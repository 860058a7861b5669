package app.wallet.ui3;

import t5.Y_2;

/**
 * Loads the wallet if it is empty, then clears verifyMismatch. The load always runs before the
 * flag is read.
 */
public final class StateReconcileCoroutine extends Y4.i_2 implements f5.e_2 {
    public final OnboardingViewModel $viewModel;

    @Override
    public final Object q(Object p1) {
        H5.d_2.m0(p1);
        OnboardingViewModel viewModel = this.$viewModel;
        viewModel.loadWalletIfEmpty();
        Y_2 $this$update$iv = viewModel.mutableState;
        // The flag is checked once up front, so a state without it is never rewritten. The loop
        // then retries the compare-and-set until h accepts the copy with the last field false.
        if (((OnboardingUiState) $this$update$iv.getValue()).verifyMismatch) {
            Object prevValue$iv;
            do {
                prevValue$iv = $this$update$iv.getValue();
            } while (!$this$update$iv.h(prevValue$iv, OnboardingUiState.copy((OnboardingUiState) prevValue$iv, false, (String) null, null, false, false, false, false, 63)));
        }
        return S4.r_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation completion, Object value) {
        return new StateReconcileCoroutine(this.$viewModel, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        ((StateReconcileCoroutine) n((kotlin.coroutines.Continuation) p2, p1)).q(S4.r_2.a);
        return S4.r_2.a;
    }

    public StateReconcileCoroutine(OnboardingViewModel onboardingViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$viewModel = onboardingViewModel;
    }
}
