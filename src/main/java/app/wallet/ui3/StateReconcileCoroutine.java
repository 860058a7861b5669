/*
 * Suspend lambda run against an OnboardingViewModel that first asks it to load a wallet if none is
 * present, then writes a copy with the last field false into the view model's state flow when
 * verifyMismatch is set.
 */
package app.wallet.ui3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateReconcileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingViewModel $viewModel;

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        OnboardingViewModel viewModel = this.$viewModel;
        // loadWalletIfEmpty runs on every launch, before the flag is read and whether or not it is
        // set.
        viewModel.loadWalletIfEmpty();
        MutableStateFlow $this$update$iv = viewModel.mutableState;
        // The flag is checked once up front, so a state without it is never rewritten. The loop
        // then retries the compare-and-set until compareAndSet accepts the copy with the last field false.
        if (((OnboardingUiState) $this$update$iv.getValue()).verifyMismatch) {
            Object prevValue$iv;
            do {
                // Each pass rereads the current value, so an update made by another writer between
                // the read and compareAndSet is kept and copied again.
                prevValue$iv = $this$update$iv.getValue();
            } while (!$this$update$iv.compareAndSet(prevValue$iv, OnboardingUiState.copy((OnboardingUiState) prevValue$iv, false, (String) null, null, false, false, false, false, 63)));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A fresh instance per launch, holding the same view model.
        return new StateReconcileCoroutine(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((StateReconcileCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public StateReconcileCoroutine(OnboardingViewModel onboardingViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$viewModel = onboardingViewModel;
    }
}
