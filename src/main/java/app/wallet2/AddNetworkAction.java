/*
 * Click handler for the add-network form: invoke reads five Compose text states, passes their
 * values to NetworksViewModel and starts an AddNetwork coroutine. The view model's state flow acts
 * as the guard, so an invoke made while its adding flag is set does nothing.
 */
package app.wallet2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddNetworkAction implements Function0 {
    public final NetworksViewModel viewModel;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState rpcUrlState;
    public final androidx.compose.runtime.MutableState chainIdState;
    public final androidx.compose.runtime.MutableState symbolState;
    public final androidx.compose.runtime.MutableState explorerState;

    /**
     * The states are held rather than their values, so invoke reads whatever has been typed at
     * click time. The five values reach AddNetwork in the order name, rpcUrl, chainId, symbol,
     * explorer.
     */
    public AddNetworkAction(NetworksViewModel walletVM, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState rpcUrlState, androidx.compose.runtime.MutableState chainIdState, androidx.compose.runtime.MutableState symbolState, androidx.compose.runtime.MutableState explorerState) {
        this.viewModel = walletVM;
        this.nameState = nameState;
        this.rpcUrlState = rpcUrlState;
        this.chainIdState = chainIdState;
        this.symbolState = symbolState;
        this.explorerState = explorerState;
    }

    @Override
    public final Object invoke() {
        String nameD = (String)nameState.getValue();
        String cId = (String)rpcUrlState.getValue();
        String cURL = (String)chainIdState.getValue();
        String cIdCuir = (String)symbolState.getValue();
        String cId2 = (String)explorerState.getValue();
        NetworksViewModel viewModel = this.viewModel;
        // A null value in any state throws NullPointerException here, before the view model state
        // is changed or any coroutine is launched.
        Intrinsics.checkNotNullParameter(nameD, "name");
        Intrinsics.checkNotNullParameter(cId, "rpcUrl");
        Intrinsics.checkNotNullParameter(cURL, "chainId");
        Intrinsics.checkNotNullParameter(cIdCuir, "symbol");
        Intrinsics.checkNotNullParameter(cId2, "explorer");
        MutableStateFlow networksStateFlow = viewModel.state;
        if (!((NetworksState) networksStateFlow.getValue()).adding) {
            // Mark the state busy, then add the network in the view model's scope
            Object tempState;
            // compareAndSet retries until the copy built from the value just read is stored, so an
            // update made elsewhere between the read and the write is not overwritten.
            while (!networksStateFlow.compareAndSet(tempState = networksStateFlow.getValue(), NetworksState.copy((NetworksState) tempState, false, null, true, null, 3))) {
            }
            // The coroutine runs in the view model scope, so it is tied to the view model's
            // lifetime rather than to the composition that triggered the click.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddNetwork(viewModel, nameD, cId, cURL, cIdCuir, cId2, null));
        }
        return Unit.INSTANCE;
    }
}
