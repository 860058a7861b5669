package app.wallet2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class IdentityViewModel extends AndroidViewModel {
    public final t5.Y_2 mutableState;
    public final t5.I_2 state;

    public IdentityViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // Observers first see IdentityEditState(null, false), and only that value until something
        // updates the flow.
        t5.Y_2 mutableStateFlow = t5.N_2.c(new IdentityEditState(null, false));
        this.mutableState = mutableStateFlow;
        this.state = new t5.I_2(mutableStateFlow);
        // The load starts in the constructor, tied to this view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStatusLambda(this, null));
    }
}
