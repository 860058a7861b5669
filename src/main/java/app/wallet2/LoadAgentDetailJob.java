/*
 * Looks up one stored connection by agentId through InboxStore and turns it into an AgentUi for
 * AgentDetailViewModel. If the connection is missing or the lookup fails, it returns null instead.
 * invoke copies the job for the given continuation and returns the body's result directly, so the
 * caller receives the AgentUi or null. Failures are logged, not thrown.
 */
package app.wallet2;

import android.app.Application;
import android.util.Log;

import ai.pridatra.hd.Connection;
import ai.pridatra.hd.AgentUi;
import ai.pridatra.hd.InboxStore;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadAgentDetailJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AgentDetailViewModel host;
    public final String agentId;

    public LoadAgentDetailJob(AgentDetailViewModel host, String agentId, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.agentId = agentId;
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        LoadAgentDetailJob job = (LoadAgentDetailJob) create(coroutineScope, (Continuation) completion);
        // Unlike the jobs that discard their body's value, this returns it, so the launcher gets
        // the loaded agent.
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new LoadAgentDetailJob(host, agentId, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // AndroidViewModel's application context, which the store lookup needs.
        Application app = host.getApplication();
        String cid = agentId;

        AgentUi agent = null;
        try {
            // A null connection means there is no such agent, and agent stays null.
            Connection connection = InboxStore.findConnection(app, cid);
            if (connection != null) {
                String connId = connection.connectionId;
                Intrinsics.checkNotNullExpressionValue(connId, "connectionId");
                String givenName = connection.name;
                // A null or blank name becomes "Unknown agent"; for example "  " gives "Unknown
                // agent", while " Bob" is kept as is, untrimmed.
                String displayName = (givenName == null || givenName.trim().length() == 0) ? "Unknown agent" : givenName;
                String agentRuntime = connection.runtime;
                if (agentRuntime == null) agentRuntime = "";
                String agentDeviceLabel = connection.deviceLabel;
                if (agentDeviceLabel == null) agentDeviceLabel = "";
                String status = connection.status;
                String dbStatus = status == null ? "" : status;
                ArrayList scopes = connection.scopes;
                // Tested on the raw status without regard to case, so "REVOKED" also counts, while
                // a null status gives false and is stored as empty text.
                boolean revoked = "revoked".equalsIgnoreCase(status);
                agent = new AgentUi(connId, displayName, agentRuntime, agentDeviceLabel, dbStatus, scopes, revoked);
            }
        } catch (Exception error) {
            // Any Exception, including the null check on connectionId above, is logged under this
            // tag and leaves agent null, so callers cannot tell a failure from a missing agent.
            Log.w("AgentsRepository", "agent detail lookup failed", error);
        }

        return agent;
    }
}
