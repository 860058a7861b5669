package app.wallet2;

import ai.pridatra.hd.WalletHelpers;

import java.util.List;

/**
 * Coroutine body that registers a custom network with the view model's application. It receives
 * the name, RPC URL, symbol, source and verification status, and keeps them as they are.
 */
public final class ImportWalletCoroutine extends Y4.i_2 implements f5.e_2 {
    public final String name;

    public Object scope;

    public final String rpcUrl;

    public final NetworksViewModel viewModel;

    public ImportWalletCoroutine(NetworksViewModel networksViewModel, String name, String rpcUrl, String symbol, String source, String verificationStatus, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networksViewModel;
        this.name = name;
        this.rpcUrl = rpcUrl;
        this.symbol = symbol;
        this.source = source;
        this.verificationStatus = verificationStatus;
    }

    public final String source;

    public final String symbol;

    @Override
    public final Object q(Object obj) {
        Object result;
        NetworksViewModel networksViewModel = this.viewModel;
        String name = this.name;
        String rpcUrl = this.rpcUrl;
        String symbol = this.symbol;
        String source = this.source;
        String verificationStatus = this.verificationStatus;
        H5.d_2.m0(obj);
        try {
            List assets = WalletHelpers.supportedAssets;
            WalletHelpers.addCustomEvmNetwork(networksViewModel.getApplication(), name, rpcUrl, symbol, source, verificationStatus);
            throw null;
        } catch (Throwable th) {
            result = H5.d_2.S(th);
            return S4.m_2.a(result);
        }
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ImportWalletCoroutine) n((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).q(S4.r_2.a);
    }

    public final String verificationStatus;

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object obj) {
        String source = this.source;
        String verificationStatus = this.verificationStatus;
        ImportWalletCoroutine coroutine = new ImportWalletCoroutine(this.viewModel, this.name, this.rpcUrl, this.symbol, source, verificationStatus, continuation);
        coroutine.scope = obj;
        return coroutine;
    }
}
