package app.wallet2;

import ai.pridatra.hd.RelayClient;

/**
 * Creates a new connect invitation through RelayClient; nothing is loaded despite the class name.
 */
public final class LoadWalletsCoroutine extends Y4.i_2 implements f5.e_2 {
    public Object scope;

    public final ConnectKeyViewModel viewModel;

    public LoadWalletsCoroutine(ConnectKeyViewModel pairingViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pairingViewModel2;
    }

    @Override
    public final Object q(Object obj) {
        Object result;
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        H5.d_2.m0(obj);
        try {
            // Any Throwable is passed through H5.d_2.S, and the outcome is wrapped in S4.m_2
            // either way.
            result = ai.pridatra.hd.WalletRelayUtils.createConnectInvitation(connectKeyViewModel.getApplication());
        } catch (Throwable th) {
            result = H5.d_2.S(th);
        }
        return S4.m_2.a(result);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LoadWalletsCoroutine) n((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).q(S4.r_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object obj) {
        LoadWalletsCoroutine coroutine = new LoadWalletsCoroutine(this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }
}
