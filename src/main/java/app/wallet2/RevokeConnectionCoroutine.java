/*
 * Coroutine body that revokes the AgentDetailViewModel's current connection. It finds the record
 * in InboxStore, asks RelayClient to delete it, then marks the connection revoked locally. invoke
 * creates a fresh instance and runs invokeSuspend directly, and each failing step logs under the
 * AgentsRepository tag.
 */
package app.wallet2;

import android.app.Application;
import android.util.Log;

import ai.pridatra.hd.Connection;
import ai.pridatra.hd.InboxStore;
import ai.pridatra.hd.RelayClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs the revoke: looks up the connection by id, syncs it to the relay and writes the local status.
 * A failed relay sync is rethrown before the local write.
 */
public final class RevokeConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AgentDetailViewModel viewModel;

    public RevokeConnectionCoroutine(AgentDetailViewModel agentDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = agentDetailViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RevokeConnectionCoroutine revokeConnectionCoroutine = (RevokeConnectionCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        revokeConnectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        return new RevokeConnectionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AgentDetailViewModel agentDetailViewModel = this.viewModel;
        Application application = agentDetailViewModel.getApplication();
        // Read at run time, so the id most recently assigned by SetConnectionIdCoroutine is used;
        // the empty initial id still goes to the lookup.
        String connectionId = agentDetailViewModel.connectionId;
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Connection connectionRecord = null;
        try {
            connectionRecord = InboxStore.findConnection(application, connectionId);
        } catch (Exception e) {
            // A lookup failure is only logged. connectionRecord stays null, and the revoke ends
            // without touching the relay or the local status.
            Log.w("AgentsRepository", "revoke: connection lookup failed", e);
        }
        // A missing connection ends the run quietly with Unit, the same way a failed lookup does.
        if (connectionRecord != null) {
            try {
                RelayClient.deleteConnection(application, connectionRecord);
            } catch (Exception e) {
                Log.w("AgentsRepository", "revoke: relay sync failed", e);
                // Wraps the cause with its message, so the caller sees an IllegalStateException
                // and markRevoked below is not reached.
                throw new IllegalStateException(e.getMessage(), e);
            }
            try {
                InboxStore.markRevoked(application, connectionId);
            } catch (Exception e) {
                // The failure is swallowed; by this point the relay deletion has already
                // succeeded, and the run still completes normally.
                Log.w("AgentsRepository", "revoke: local status write failed", e);
            }
        }
        return Unit.INSTANCE;
    }
}
