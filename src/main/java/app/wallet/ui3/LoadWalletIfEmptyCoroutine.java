/*
 * Runs OnboardingViewModel.loadWalletIfEmpty as a two-argument suspend lambda whose only state is
 * the captured view model, shared by every copy. invoke builds a fresh copy through create and at
 * once runs invokeSuspend on it with Unit. invokeSuspend rethrows a failed result before it
 * touches the view model.
 */
package app.wallet.ui3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that calls loadWalletIfEmpty on the view model. Each launch gets a new instance
 * from n, bound to the given completion.
 */
public final class LoadWalletIfEmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingViewModel $viewModel;

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        this.$viewModel.loadWalletIfEmpty();
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadWalletIfEmptyCoroutine(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((LoadWalletIfEmptyCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public LoadWalletIfEmptyCoroutine(OnboardingViewModel onboardingViewModel, kotlin.coroutines.Continuation $completion) {
        // The arity of 2 matches the two arguments that invoke takes, a value and a completion.
        super(2, $completion);
        this.$viewModel = onboardingViewModel;
    }
}
