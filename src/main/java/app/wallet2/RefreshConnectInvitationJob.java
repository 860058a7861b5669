/*
 * Reloads a connect invitation through WalletRelayUtils. If the reloaded invitation is claimed, it
 * also fetches the invitation from RelayClient and converts it with ConnectKeyViewModel.toUiState.
 * The success value is a Pair of the invitation and that review state, with null as the second
 * item when unclaimed. Any Throwable becomes a failure value instead, and both outcomes go through
 * Results.box before being returned.
 */
package app.wallet2;

import ai.pridatra.hd.ConnectInvitationUi;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletRelayUtils;


import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.Results;
import kotlin.ResultKt;

public final class RefreshConnectInvitationJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final ConnectKeyViewModel model;
    public final ConnectInvitationUi request;

    /**
     * The parameter order (continuation, request, view model) differs from the field order; create
     * relies on it.
     */
    public RefreshConnectInvitationJob(Continuation completion, ConnectInvitationUi connectInvitationUi, ConnectKeyViewModel connectKeyViewModel) {
        super(2, completion);
        this.model = connectKeyViewModel;
        this.request = connectInvitationUi;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o1;
        RefreshConnectInvitationJob job = (RefreshConnectInvitationJob) create(coroutineScope, (Continuation) o2);
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        RefreshConnectInvitationJob job = new RefreshConnectInvitationJob(completion, request, model);
        // Stores the launching scope on the new instance before its body runs.
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ConnectKeyViewModel vm = model;
        ConnectInvitationUi current = request;

        Object result;
        try {
            ConnectInvitationUi ui = WalletRelayUtils.getConnectInvitation(vm.getApplication(), current.invitationId, current.connectKey);
            // Only claimed invitations trigger the second relay call. It uses ui.invitationId from
            // the reloaded result, not current.invitationId.
            ConnectIdentityReviewUi sync = ui.claimed ? ConnectKeyViewModel.toUiState(vm, RelayClient.fetchConnectInvitation(vm.getApplication(), ui.invitationId)) : null;
            result = new Pair(ui, sync);
        } catch (Throwable t) {
            // Catches every Throwable from either call, so errors return as a failure value
            // instead of escaping the coroutine.
            result = ResultKt.createFailure(t);
        }

        return Results.box(result);
    }
}
