/*
 * Coroutine body, run as an arity-two SuspendLambda, that registers a custom EVM network. invoke
 * calls create to make a fresh copy that records the scope, then runs invokeSuspend with Unit.
 * invokeSuspend passes the view model's application and the captured strings to
 * WalletHelpers.addCustomEvmNetwork. Any Throwable inside the try becomes a Result failure, which
 * Results.box returns.
 */
package app.wallet2;

import ai.pridatra.hd.WalletHelpers;

import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

/**
 * Coroutine body that registers a custom network with the view model's application. It receives
 * the name, RPC URL, chain id, currency symbol and explorer URL, and keeps them as they are.
 */
public final class AddNetworkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;

    /**
     * Set by create to the scope given to invoke; invokeSuspend does not read it.
     */
    public Object scope;

    public final String rpcUrl;

    public final NetworksViewModel viewModel;

    /**
     * super(2, continuation) declares arity two, matching the scope and continuation arguments of
     * Function2.
     */
    public AddNetworkCoroutine(NetworksViewModel networksViewModel, String name, String rpcUrl, String chainId, String currencySymbol, String explorerUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networksViewModel;
        this.name = name;
        this.rpcUrl = rpcUrl;
        this.chainId = chainId;
        this.currencySymbol = currencySymbol;
        this.explorerUrl = explorerUrl;
    }

    public final String currencySymbol;

    public final String chainId;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        NetworksViewModel networksViewModel = this.viewModel;
        String name = this.name;
        String rpcUrl = this.rpcUrl;
        String chainId = this.chainId;
        String currencySymbol = this.currencySymbol;
        String explorerUrl = this.explorerUrl;
        // Throws if the resumed value is a failure, so a failed resume never reaches the network
        // call; invoke passes Unit, which goes through.
        ResultKt.throwOnFailure(obj);
        try {
            List assets = WalletHelpers.supportedAssets;
            // The strings are passed in the order the constructor took them: name, rpcUrl,
            // chainId, currencySymbol, explorerUrl.
            WalletHelpers.addCustomEvmNetwork(networksViewModel.getApplication(), name, rpcUrl, chainId, currencySymbol, explorerUrl);
            throw null;
        } catch (Throwable th) {
            // Catches every Throwable and wraps it with createFailure, so the error is returned as
            // a value instead of escaping the coroutine.
            result = ResultKt.createFailure(th);
            return Results.box(result);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddNetworkCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final String explorerUrl;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String currencySymbol = this.currencySymbol;
        String explorerUrl = this.explorerUrl;
        AddNetworkCoroutine coroutine = new AddNetworkCoroutine(this.viewModel, this.name, this.rpcUrl, this.chainId, currencySymbol, explorerUrl, continuation);
        coroutine.scope = obj;
        return coroutine;
    }
}
