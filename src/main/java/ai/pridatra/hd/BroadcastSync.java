/*
 * Coroutine body run after a transaction is broadcast: it forwards the context, intent and
 * transaction id to RelayClient.syncStatus with the status "broadcasted". create copies the three
 * captured fields into a new instance tied to the supplied continuation, and invokeSuspend runs
 * the sync once and returns Unit whether or not the call succeeded.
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

// Reports a broadcast transaction to the relay; failures are only logged.
public final class BroadcastSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final PaymentIntent intent;
    public final String txId;

    public BroadcastSync(Context context, PaymentIntent intent, String txId, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.intent = intent;
        this.txId = txId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs it, so each invocation gets its own
        // continuation.
        return ((BroadcastSync) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BroadcastSync(this.context, this.intent, this.txId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the stored exception if the continuation resumed with a failure; otherwise the
        // incoming result value is ignored.
        ResultKt.throwOnFailure(result);
        try {
            // The transaction id fills the fourth argument and the last argument is null.
            RelayClient.syncStatus(this.context, this.intent, "broadcasted", this.txId, null);
        } catch (Exception ex) {
            Log.w("WalletRepository", "relay status sync failed after broadcast", ex);
        }

        return Unit.INSTANCE;
    }
}
