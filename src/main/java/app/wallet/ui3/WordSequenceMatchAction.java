package app.wallet.ui3;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Checks that the selected words equal words taken in the given index order. On success it
 * launches ConfirmBackupJob in the view model's scope. On failure it sets the mismatch flag and
 * then calls onFail.
 */
public final class WordSequenceMatchAction implements Function0 {
    public final Function0 onFail;
    public final List $order;
    public final ArrayList $selected;
    public final OnboardingViewModel $viewModel;
    public final List words;

    @Override
    public final Object invoke() {
        Intrinsics.checkNotNullParameter(this.words, "words");
        List order = this.$order;
        ArrayList selected = this.$selected;
        boolean ok = true;
        // A different length fails at once, for example an empty selection against a non-empty
        // order.
        if (selected.size() != order.size()) {
            ok = false;
        } else {
            int size = order.size();
            for (int index = 0; index < size; index++) {
                int wordIndex = ((Number) order.get(index)).intValue();
                // An out-of-range index counts as a mismatch instead of throwing. Index 12 with 12
                // words fails.
                if (wordIndex < 0 || wordIndex >= this.words.size() || !Intrinsics.areEqual(selected.get(index), this.words.get(wordIndex))) {
                    ok = false;
                    break;
                }
            }
        }
        if (ok) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.$viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmBackupJob(this.$viewModel, null));
        } else {
            // mask 63 keeps every field but the last one, which marks the mismatch
            MutableStateFlow state = this.$viewModel.mutableState;
            // Retries until compareAndSet accepts a copy of the value just read, so a concurrent update is not
            // lost. onFail runs once, after the write succeeds.
            while (true) {
                Object value = state.getValue();
                if (state.compareAndSet(value, OnboardingUiState.copy((OnboardingUiState) value, false, (String) null, null, false, false, false, true, 63))) {
                    this.onFail.invoke();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public WordSequenceMatchAction(List list, List list2, ArrayList list3, OnboardingViewModel onboardingViewModel, Function0 action) {
        this.words = list;
        this.$order = list2;
        this.$selected = list3;
        this.$viewModel = onboardingViewModel;
        this.onFail = action;
    }
}
