package app.wallet2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SetPairingCodeCoroutine extends Y4.i_2 implements f5.e_2 {
    public final SearchViewModel viewModel;
    public final String code;

    public SetPairingCodeCoroutine(SearchViewModel searchViewModel, String code, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.code = code;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        SetPairingCodeCoroutine setPairingCodeCoroutine = (SetPairingCodeCoroutine) n((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope);
        kotlin.Unit unit = Unit.INSTANCE;
        setPairingCodeCoroutine.q(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object coroutineScope) {
        return new SetPairingCodeCoroutine(this.viewModel, this.code, continuation);
    }

    @Override
    public final Object q(Object result) {
        ResultKt.throwOnFailure(result);
        SearchViewModel searchViewModel = this.viewModel;
        String newCode = this.code;
        searchViewModel.searchText = newCode;
        t5.Y_2 stateFlow = searchViewModel.uiState;
        while (true) {
            Object value = stateFlow.getValue();
            // Mask 70 (2+4+64) keeps the second, third and seventh fields. The first becomes true,
            // and the fourth to sixth take null, false and false. FetchWalletJob starts only once
            // the update succeeds, using the local code.
            if (stateFlow.h(value, DetailUiState.copy$default((DetailUiState) value, true, null, false, null, false, false, null, 70))) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchWalletJob(searchViewModel, newCode, null));
                return Unit.INSTANCE;
            }
        }
    }
}
