package app.wallet2;

import app.callbacks.Invoker2;
import app.coroutines.SuspendBlock;
import app.text.UrlParser;
import app.wallet.util.WalletUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stores a non-blank search query in PairingViewModel state and then reloads.
 */
public final class SearchQueryJob extends SuspendBlock implements Invoker2 {

    public final String query;
    public final PairingViewModel viewModel;

    public SearchQueryJob(String query, PairingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeWith(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        // Runs a fresh copy. The body never suspends, so returning Unit here matches its result.
        SearchQueryJob job = (SearchQueryJob) create((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new SearchQueryJob(query, viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows when resumed with a failure.
        WalletUtilsKt.throwIfFailure(o);
        String qry = query;
        // A blank query changes nothing and triggers no load.
        if (!UrlParser.isBlank(qry)) {
            PairingViewModel vm = viewModel;
            MutableStateFlow flow;
            Object oldValue;
            // Compare-and-set retry, so a concurrent state change is not overwritten.
            do {
                flow = vm.state;
                oldValue = flow.getValue();
            } while (!flow.compareAndSet(oldValue, PairingUiState.copy((PairingUiState) oldValue, qry, false, null, null, false, false, 62)));
            // The load runs only after the state already holds the new query.
            String vmQuery = qry;
            if (!UrlParser.isBlank(vmQuery)) {
                vm.load();
            }
        }

        return Unit.INSTANCE;
    }
}
