package app.wallet2;

import ai.pridatra.hd.PaymentInboxMapper;
import ai.pridatra.hd.WalletHelpers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadNetworksCoroutine extends Y4.i_2 implements f5.e_2 {
    public final NetworksViewModel viewModel;

    public LoadNetworksCoroutine(NetworksViewModel networksViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networksViewModel;
    }

    @Override
    public final Object q(Object obj) {
        Object result;
        NetworksViewModel networksViewModel = this.viewModel;
        H5.d_2.m0(obj);
        List assets = WalletHelpers.supportedAssets;
        networksViewModel.getApplication();
        try {
            ArrayList networks;
            // The list is built while holding the PaymentInboxMapper class monitor, so this
            // excludes any other code synchronizing on that class.
            synchronized (PaymentInboxMapper.class) {
                networks = new ArrayList<>();
            }
            result = new ArrayList<>(T4.q_2.i0(networks, 10));
            Iterator iterator = networks.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
        } catch (Exception e) {
            Log.w("SettingsRepository", "load networks failed", e);
            result = T4.x_2.a;
        }
        return result;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LoadNetworksCoroutine) n((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).q(S4.r_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadNetworksCoroutine(this.viewModel, continuation);
    }
}
