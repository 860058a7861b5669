package app.wallet2;

import android.app.Application;
import android.util.Log;

import ai.pridatra.hd.Connection;
import ai.pridatra.hd.InboxStore;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletRelayUtils;
import app.wallet.util.WalletUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Loads the agent list for AgentsViewModel from a relay sync. If that fails it uses the cached
 * agents, and if those fail too it uses EmptyList.INSTANCE.
 */
public final class AgentsLoadTask extends Y4.i_2 implements Function2<Object, Object, Object> {
    public final AgentsViewModel viewModel;

    public AgentsLoadTask(AgentsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Each call runs q on a new instance built by n, so no run reuses the state of an earlier
        // one.
        return ((AgentsLoadTask) n((kotlin.coroutines.Continuation) continuation, coroutineScope)).q(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object scope) {
        return new AgentsLoadTask(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object result) {
        Object value;
        WalletUtilsKt.throwIfFailure(result);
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
            // A cache failure is also logged and replaced by EmptyList.INSTANCE, so q returns a value for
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
