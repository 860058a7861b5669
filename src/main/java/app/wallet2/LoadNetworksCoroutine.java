/*
 * Suspend body that produces the network list for NetworksViewModel. It builds a list while
 * holding the PaymentInboxMapper class lock and returns a new ArrayList sized from that list. Any
 * Exception is logged under the tag shown and replaced by EmptyList.INSTANCE.
 */
package app.wallet2;

import ai.pridatra.hd.PaymentInboxMapper;
import ai.pridatra.hd.WalletHelpers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadNetworksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworksViewModel viewModel;

    public LoadNetworksCoroutine(NetworksViewModel networksViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networksViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        NetworksViewModel networksViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        List assets = WalletHelpers.supportedAssets;
        networksViewModel.getApplication();
        try {
            ArrayList networks;
            // The list created under the lock is a new empty ArrayList, so collectionSizeOrDefault
            // gives 0 and the loop body below is not entered.
            synchronized (PaymentInboxMapper.class) {
                networks = new ArrayList<>();
            }
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
            Iterator iterator = networks.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
        } catch (Exception e) {
            Log.w("SettingsRepository", "load networks failed", e);
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance via create and runs its body immediately with Unit.
        return ((LoadNetworksCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadNetworksCoroutine(this.viewModel, continuation);
    }
}
