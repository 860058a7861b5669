/*
 * Suspend lambda that calls onFlagSet when backupConfirmed is true in the shared MutableState at
 * the moment the body runs; a false flag ends it with no callback.
 */
package app.wallet.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateFlagActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onFlagSet;
    public final MutableState $state$delegate;

    @Override
    public final Object invokeSuspend(Object p1) {
        // throwOnFailure rethrows when the resumed result holds a failure, before the flag is
        // read.
        ResultKt.throwOnFailure(p1);
        if (((OnboardingUiState) this.$state$delegate.getValue()).backupConfirmed) {
            this.onFlagSet.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each launch gets a fresh instance carrying the same callback and state with the new
        // continuation.
        return new StateFlagActionCoroutine(this.onFlagSet, this.$state$delegate, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((StateFlagActionCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public StateFlagActionCoroutine(Function0 action, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.onFlagSet = action;
        this.$state$delegate = mutableState;
    }
}
