package app.wallet.ui3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls loadWalletIfEmpty on the view model. Each launch gets a new instance
 * from n, bound to the given completion.
 */
public final class LoadWalletIfEmptyCoroutine extends Y4.i_2 implements Function2<Object, Object, Object> {
    public final OnboardingViewModel $viewModel;

    @Override
    public final Object q(Object p1) {
        ResultKt.throwOnFailure(p1);
        this.$viewModel.loadWalletIfEmpty();
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation completion, Object value) {
        return new LoadWalletIfEmptyCoroutine(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((LoadWalletIfEmptyCoroutine) n((kotlin.coroutines.Continuation) p2, p1)).q(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public LoadWalletIfEmptyCoroutine(OnboardingViewModel onboardingViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$viewModel = onboardingViewModel;
    }
}
