package app.wallet.ui3;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadMnemonicContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final OnboardingViewModel viewModel;

    public LoadMnemonicContinuation(OnboardingViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) receiver;
        // Each call runs its body on a new instance from create(), so scope is never stored on the
        // shared original.
        return ((LoadMnemonicContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Only the view model is copied across, and the scope is set on the new instance per call.
        LoadMnemonicContinuation continuation = new LoadMnemonicContinuation(this.viewModel, completion);
        continuation.scope = value;
        return continuation;
    }

    // Returns the stored recovery words, or an empty list when they cannot be read.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        OnboardingViewModel model = this.viewModel;

        Object words;
        try {
            // Any Throwable from the read is caught here, so nothing propagates to the caller.
            words = WalletRepository.INSTANCE.mnemonicWords(model.getApplication());
        } catch (Throwable error) {
            words = ResultKt.createFailure(error);
        }

        kotlin.collections.EmptyList empty = EmptyList.INSTANCE;
        // A kotlin.Result.Failure is swapped for EmptyList.INSTANCE. Anything else is returned exactly as
        // produced above.
        return words instanceof kotlin.Result.Failure ? empty : words;
    }
}
