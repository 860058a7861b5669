/*
 * Asks the relay to cancel one connect invitation, and returns the outcome as a boxed result
 * instead of throwing. invoke gets a fresh instance from create, which keeps the same view model
 * and invitation and records the scope, then runs invokeSuspend with Unit. That body checks the
 * incoming result and calls WalletRelayUtils.cancelConnectInvitation with the application and the
 * invitation's id and key. It then hands either the value or the caught failure to Results.box.
 */
package app.wallet2;

import ai.pridatra.hd.ConnectInvitationUi;
import ai.pridatra.hd.RelayClient;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

/**
 * Cancels the connect invitation held in wallet on the relay, using its invitationId and
 * connectKey.
 */
public final class CancelConnectInvitationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope object it receives.
     */
    public Object scope;

    public final ConnectKeyViewModel viewModel;

    /**
     * The invitation to cancel. Its invitationId and connectKey are read when the body runs, not
     * when the coroutine is built.
     */
    public final ConnectInvitationUi wallet;

    public CancelConnectInvitationCoroutine(kotlin.coroutines.Continuation continuation, ConnectInvitationUi connectInvitationUi, ConnectKeyViewModel connectKeyViewModel) {
        super(2, continuation);
        this.viewModel = connectKeyViewModel;
        this.wallet = connectInvitationUi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ConnectInvitationUi connectInvitationUi = this.wallet;
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        // A failed resume value is rethrown here, before the relay is contacted and outside the
        // try, so it never becomes a boxed failure.
        ResultKt.throwOnFailure(obj);
        try {
            // Any Throwable from the cancel call is passed through ResultKt.createFailure, and either outcome is
            // wrapped in kotlin.Result.
            result = ai.pridatra.hd.WalletRelayUtils.cancelConnectInvitation(connectKeyViewModel.getApplication(), connectInvitationUi.invitationId, connectInvitationUi.connectKey);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return Results.box(result);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance from create with Unit as the resume value, so the
        // throwOnFailure check in invokeSuspend passes.
        return ((CancelConnectInvitationCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        // This constructor takes the continuation first, unlike the sibling coroutines.
        CancelConnectInvitationCoroutine walletSaveCoroutine = new CancelConnectInvitationCoroutine(continuation, this.wallet, connectKeyViewModel);
        walletSaveCoroutine.scope = obj;
        return walletSaveCoroutine;
    }
}
