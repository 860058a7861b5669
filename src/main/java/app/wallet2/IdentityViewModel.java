/*
 * Android ViewModel holding an identity edit state: a MutableStateFlow seeded with
 * IdentityEditState(null, false) is published read-only as state, and a FetchStatusLambda
 * coroutine is launched in viewModelScope as soon as the object is built.
 */
package app.wallet2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class IdentityViewModel extends AndroidViewModel {
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public IdentityViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new IdentityEditState(null, false));
        this.mutableState = mutableStateFlow;
        // A read-only view, so collectors cannot write; updates go through mutableState.
        this.state = FlowKt.asStateFlow(mutableStateFlow);
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStatusLambda(this, null));
    }
}
