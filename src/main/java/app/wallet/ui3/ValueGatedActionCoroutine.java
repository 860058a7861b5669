/*
 * Suspend lambda holding an OnboardingUiState MutableState and a callback; every launch goes
 * through create, which makes a fresh instance with the same two fields and the new continuation.
 */
package app.wallet.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Calls onValue once if imported is set when the body runs. A false flag ends the body without
 * waiting or retrying, so a later change needs another launch.
 */
public final class ValueGatedActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onValue;
    public final MutableState $state$delegate;

    @Override
    public final Object invokeSuspend(Object p1) {
        // A failed resume result is rethrown here, before the imported flag is read.
        ResultKt.throwOnFailure(p1);
        if (((OnboardingUiState) this.$state$delegate.getValue()).imported) {
            this.onValue.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ValueGatedActionCoroutine(this.onValue, this.$state$delegate, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ValueGatedActionCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ValueGatedActionCoroutine(Function0 action, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, $completion);
        this.onValue = action;
        this.$state$delegate = mutableState;
    }
}
