/*
 * Reports the outcome of a balance refresh through the snackbar. requestedRefreshCount holds a
 * pending request as a Long, or null when none is awaited. invokeSuspend compares it with
 * completedRefreshCount in WalletUiState and then shows either a success message or a failure
 * message built from refreshError. It then clears the request, so each request is reported once.
 * The body never suspends, so invoke runs it to the end right away.
 */
package app.wallet2;

import app.transfer.ui.SnackbarMessage;
import app.transfer.ui.SnackbarState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class BalanceRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnackbarState snackbarState;

    /**
     * While this holds null the effect does nothing, and it is reset to null after every report.
     */
    public final androidx.compose.runtime.MutableState requestedRefreshCount;

    public final androidx.compose.runtime.MutableState uiState;

    public BalanceRefreshEffect(SnackbarState snackbarState, androidx.compose.runtime.MutableState requestedRefreshCount, androidx.compose.runtime.MutableState uiState, Continuation continuation) {
        super(2, continuation);
        this.snackbarState = snackbarState;
        this.requestedRefreshCount = requestedRefreshCount;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a new instance bound to the given continuation, and the body runs on that copy
        // rather than on this one.
        BalanceRefreshEffect balanceRefreshEffect = (BalanceRefreshEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit here, so returning unit directly gives the same
        // result.
        balanceRefreshEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceRefreshEffect(this.snackbarState, this.requestedRefreshCount, this.uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        Long requested = (Long) this.requestedRefreshCount.getValue();
        Unit unit = Unit.INSTANCE;
        // Report once a refresh newer than the requested one has completed
        if (requested != null && ((WalletUiState) this.uiState.getValue()).completedRefreshCount > requested.longValue()) {
            // For example, requested 3 and completed 4 produce a report, while completed 3 waits
            // for a later run.
            String refreshError = ((WalletUiState) this.uiState.getValue()).refreshError;
            SnackbarState snackbarState = this.snackbarState;
            if (refreshError == null) {
                SnackbarState.show(snackbarState, "Balances updated", "The latest confirmed balances are now displayed.");
            } else {
                // The failure message is written straight into messageState with true as its third
                // argument, instead of going through show.
                snackbarState.messageState.setValue(new SnackbarMessage("Balance refresh failed", "Check your connection and try again.", true));
            }
            // Without this reset, every later run with a higher completed count would show the
            // message again.
            this.requestedRefreshCount.setValue(null);
        }
        return unit;
    }
}
