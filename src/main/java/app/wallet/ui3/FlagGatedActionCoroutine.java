package app.wallet.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that calls onPass once if backupConfirmed is set at the moment it runs. The state is
 * read a single time, so a flag set later needs another launch.
 */
public final class FlagGatedActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onPass;
    public final MutableState $state$delegate;

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        if (((OnboardingUiState) this.$state$delegate.getValue()).backupConfirmed) {
            this.onPass.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FlagGatedActionCoroutine(this.onPass, this.$state$delegate, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((FlagGatedActionCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FlagGatedActionCoroutine(Function0 action, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.onPass = action;
        this.$state$delegate = mutableState;
    }
}
