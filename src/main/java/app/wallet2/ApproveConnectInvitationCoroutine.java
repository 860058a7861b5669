/*
 * Coroutine body that approves a connect invitation through RelayClient and then reads it back
 * through WalletRelayUtils. Both calls use the view model's application and the invitation id from
 * the captured ConnectInvitationUi; the read also passes its connect key. invoke makes a fresh
 * copy through create, which records the scope, then runs invokeSuspend with Unit. Either the
 * fetched invitation or a failure built from any Throwable is returned boxed by Results.box, and
 * no view model state is written here.
 */
package app.wallet2;

import ai.pridatra.hd.ConnectInvitationUi;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletRelayUtils;
import androidx.lifecycle.AndroidViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

/** Fetches a connection invitation from the relay by id and key. */
public final class ApproveConnectInvitationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ConnectKeyViewModel viewModel;
    public final ConnectInvitationUi params;

    /**
     * Takes the continuation first, unlike the other coroutine classes; create passes its
     * arguments in this same order.
     */
    public ApproveConnectInvitationCoroutine(kotlin.coroutines.Continuation continuation, ConnectInvitationUi connectInvitationUi, ConnectKeyViewModel connectKeyViewModel) {
        super(2, continuation);
        this.viewModel = connectKeyViewModel;
        this.params = connectInvitationUi;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApproveConnectInvitationCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        // The copy shares the captured ConnectInvitationUi and view model, and only the
        // continuation and scope are new.
        ApproveConnectInvitationCoroutine fetchConnectionCoroutine = new ApproveConnectInvitationCoroutine(continuation, this.params, connectKeyViewModel);
        fetchConnectionCoroutine.scope = coroutineScope;
        return fetchConnectionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops at once if the resumed value is already a failure; invoke passes Unit, which goes
        // through.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        AndroidViewModel androidViewModel = this.viewModel;
        ConnectInvitationUi connectInvitationUi = this.params;
        Object outcome;
        try {
            // approveConnectInvitation must run before getConnectInvitation; only the second call's
            // return value becomes the outcome.
            RelayClient.approveConnectInvitation(androidViewModel.getApplication(), connectInvitationUi.invitationId);
            outcome = WalletRelayUtils.getConnectInvitation(androidViewModel.getApplication(), connectInvitationUi.invitationId, connectInvitationUi.connectKey);
        } catch (Throwable th) {
            // If the approve call throws, the fetch never runs and the outcome is that error; if
            // only the fetch throws, the approval has already been sent.
            outcome = ResultKt.createFailure(th);
        }
        // Boxes the invitation returned by getConnectInvitation or the failure object as the
        // coroutine's result.
        return Results.box(outcome);
    }
}
