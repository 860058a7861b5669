/*
 * Coroutine body that writes a pairing code into PairingViewModel state and then calls load.
 * invoke copies the job for the given continuation, runs the body at once and returns Unit.
 */
package app.wallet2;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Stores a non-blank pairing code in PairingViewModel state and then reloads.
 */
public final class SetPairingCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String code;
    public final PairingViewModel viewModel;

    public SetPairingCodeJob(String code, PairingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.code = code;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        SetPairingCodeJob job = (SetPairingCodeJob) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SetPairingCodeJob(code, viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // A blank code changes nothing and triggers no load.
        if (!StringsKt.isBlank(code)) {
            // Mask 62 is binary 111110: only its lowest bit, for the first argument (code), is
            // clear. Case 0 of WalletActionHandler uses 54, which also clears the 8 bit.
            PairingViewModel vm = viewModel;
            MutableStateFlow flow;
            Object oldValue;
            do {
                // Retry loop: it rereads the flow until compareAndSet succeeds with a copy built
                // from the value just read, so a concurrent write is not overwritten with stale
                // fields.
                flow = vm.state;
                oldValue = flow.getValue();
            } while (!flow.compareAndSet(oldValue, PairingUiState.copy((PairingUiState) oldValue, code, false, null, null, false, false, 62)));
            // The load runs only after the state already holds the new code.
            if (!StringsKt.isBlank(code)) {
                vm.load();
            }
        }

        return Unit.INSTANCE;
    }
}
