/*
 * Loads one connect invitation from the relay and, when it is claimed, also its claim record
 * converted for review. It returns both as a boxed Pair, or a boxed failure. invoke gets a fresh
 * instance from create, which keeps the view model and the invitation id and stores the scope,
 * then runs invokeSuspend with Unit.
 */
package app.wallet2;

import ai.pridatra.hd.ConnectInvitationUi;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletRelayUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

/**
 * Fetches the invitation for invitationId, passing "" as the third argument.
 */
public final class LoadConnectInvitationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final ConnectKeyViewModel viewModel;

    /**
     * The same id is used for both the invitation fetch and the claim-record fetch.
     */
    public final String invitationId;

    public LoadConnectInvitationCoroutine(ConnectKeyViewModel connectKeyViewModel, String invitationId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = connectKeyViewModel;
        this.invitationId = invitationId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        String invitationId = this.invitationId;
        // A failed resume value is rethrown before the try, so it does not become a boxed failure.
        ResultKt.throwOnFailure(obj);
        try {
            // For example, an unclaimed invitation gives Pair(invitation, null). A claimed one
            // whose claim record has a null checked field ends in the catch, because toUiState
            // throws.
            ConnectInvitationUi connectInvitation = WalletRelayUtils.getConnectInvitation(connectKeyViewModel.getApplication(), invitationId, "");
            // The session is fetched only for a claimed invitation; otherwise the second value in
            // the Pair is null. A failure in either call replaces the whole result, so the
            // invitation is not returned alone.
            result = new kotlin.Pair(connectInvitation, connectInvitation.claimed ? ConnectKeyViewModel.toUiState(connectKeyViewModel, RelayClient.fetchConnectInvitation(connectKeyViewModel.getApplication(), invitationId)) : null);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return Results.box(result);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadConnectInvitationCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LoadConnectInvitationCoroutine coroutine = new LoadConnectInvitationCoroutine(this.viewModel, this.invitationId, continuation);
        coroutine.scope = obj;
        return coroutine;
    }
}
