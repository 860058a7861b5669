/*
 * Switches InboxDetailViewModel to a new payment intent: it stores the id, resets the detail state
 * with compareAndSet, then launches FetchInboxDetailJob, which loads the request on Dispatchers.IO
 * and writes the detail or a not-found message back into uiState. The body never suspends, so
 * invoke runs it on the calling thread and returns Unit.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetIntentIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InboxDetailViewModel viewModel;
    public final String code;

    public SetIntentIdCoroutine(InboxDetailViewModel inboxDetailViewModel, String code, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxDetailViewModel;
        this.code = code;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetIntentIdCoroutine setPairingCodeCoroutine = (SetIntentIdCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        setPairingCodeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        // No scope is stored, since the body never reads one.
        return new SetIntentIdCoroutine(this.viewModel, this.code, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InboxDetailViewModel inboxDetailViewModel = this.viewModel;
        String newCode = this.code;
        // The id is stored before the state update and the fetch, so anything reading intentId
        // during the load already sees the new value.
        inboxDetailViewModel.intentId = newCode;
        MutableStateFlow stateFlow = inboxDetailViewModel.uiState;
        // Retries until compareAndSet succeeds, so a state change made by another writer between
        // getValue and the set is rebased rather than lost.
        while (true) {
            Object value = stateFlow.getValue();
            // Mask 70 (2+4+64) keeps the second, third and seventh fields. The first becomes true,
            // and the fourth to sixth take null, false and false. FetchInboxDetailJob starts only once
            // the update succeeds, using the local code.
            if (stateFlow.compareAndSet(value, DetailUiState.copy$default((DetailUiState) value, true, null, false, null, false, false, null, 70))) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(inboxDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchInboxDetailJob(inboxDetailViewModel, newCode, null));
                return Unit.INSTANCE;
            }
        }
    }
}
