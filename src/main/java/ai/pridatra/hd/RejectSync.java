/*
 * Coroutine body that tells the relay an intent was rejected: invoke builds a fresh instance
 * through create, bound to the given continuation, and invokeSuspend calls RelayClient.syncStatus
 * with the status "rejected". Any exception from that call is caught, so the coroutine still
 * completes with Unit.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.util.Log;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reports a rejected intent to the relay; failures are only logged.
public final class RejectSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final PaymentIntent intent;

    public RejectSync(Context context, PaymentIntent intent, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RejectSync) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RejectSync(this.context, this.intent, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any relay call is made.
        ResultKt.throwOnFailure(result);
        try {
            // Both trailing arguments are null, because a rejected intent has no transaction id to
            // report.
            RelayClient.syncStatus(this.context, this.intent, "rejected", null, null);
        } catch (Exception ex) {
            Log.w("WalletRepository", "relay status sync failed on reject", ex);
        }

        return Unit.INSTANCE;
    }
}
