package app.wallet2;

import android.app.Application;
import android.util.Log;

import ai.pridatra.hd.Connection;
import ai.pridatra.hd.InboxStore;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletRelayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Loads the agent list for AgentsViewModel from a relay sync. If that fails it uses the cached
 * agents, and if those fail too it uses EmptyList.INSTANCE.
 */
public final class AgentsLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AgentsViewModel viewModel;

    public AgentsLoadTask(AgentsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Each call runs invokeSuspend on a new instance built by create, so no run reuses the state of an earlier
        // one.
        return ((AgentsLoadTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new AgentsLoadTask(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        ResultKt.throwOnFailure(result);
        Application application = this.viewModel.getApplication();
        try {
            // If the sync or the conversion of any single record throws, the partial list is
            // dropped and the cache branch below runs instead.
            List agents = RelayClient.listConnections(application);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(agents, 10));
            Iterator it = agents.iterator();
            while (it.hasNext()) {
                arrayList.add(WalletRelayUtils.toConnectionInfo((Connection) it.next()));
            }
            value = arrayList;
        } catch (Exception syncError) {
            // Relay unreachable: fall back to the locally cached agents.
            Log.w("AgentsRepository", "relay sync failed; using cached agents", syncError);
            // A cache failure is also logged and replaced by EmptyList.INSTANCE, so invokeSuspend returns a value for
            // any Exception from either source.
            try {
                List cached = InboxStore.loadConnections(application);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(cached, 10));
                Iterator it2 = cached.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(WalletRelayUtils.toConnectionInfo((Connection) it2.next()));
                }
                value = arrayList2;
            } catch (Exception cacheError) {
                Log.w("AgentsRepository", "cached agent list failed", cacheError);
                value = EmptyList.INSTANCE;
            }
        }
        return value;
    }
}
