/*
 * Runs as two calls of invokeSuspend: the first suspends in withContext on the IO dispatcher while
 * WalletStateLoader builds a Pair, and the resumed call, with label already 1, writes the Pair's
 * second value to route and its first to ready.
 */
package ai.pridatra.hd;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The start-up effect: reads on the IO dispatcher whether a wallet exists and is backed up, then
 * sets the start route and, last, the flag the content switches on.
 */
public final class LoadWalletStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainComposeActivity activity;
    public final MutableState ready;
    public final MutableState route;
    public int label;

    public LoadWalletStateEffect(MainComposeActivity activity, MutableState ready, MutableState route, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.activity = activity;
        this.ready = ready;
        this.route = route;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadWalletStateEffect) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        // Each run gets a fresh instance with label 0, sharing the activity and both state
        // holders.
        return new LoadWalletStateEffect(this.activity, this.ready, this.route, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here before any state is touched.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new WalletStateLoader(this.activity, null), this);
            // When withContext suspends, the marker is returned unchanged so the caller suspends
            // too; the loader's value later arrives through result with label already 1.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        kotlin.Pair pair = (kotlin.Pair) result;
        this.route.setValue(pair.getSecond());
        this.ready.setValue(pair.getFirst());
        return kotlin.Unit.INSTANCE;
    }
}
