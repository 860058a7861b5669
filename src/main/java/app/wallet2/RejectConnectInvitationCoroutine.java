/*
 * Coroutine body that rejects a Connect invitation through the relay, fetches that invitation
 * again and returns the outcome as a boxed result instead of throwing. invoke builds a fresh
 * instance through create, which copies the view model and request and stores the scope, then runs
 * it with Unit as input.
 */
package app.wallet2;

import ai.pridatra.hd.ConnectInvitationUi;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletRelayUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;
import kotlin.ResultKt;

public final class RejectConnectInvitationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ConnectKeyViewModel viewModel;
    public final ConnectInvitationUi request;

    public RejectConnectInvitationCoroutine(kotlin.coroutines.Continuation continuation, ConnectInvitationUi request, ConnectKeyViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((RejectConnectInvitationCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        RejectConnectInvitationCoroutine walletActionCoroutine = new RejectConnectInvitationCoroutine(continuation, this.request, connectKeyViewModel);
        walletActionCoroutine.scope = scope;
        return walletActionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invitation;
        // A failed input result is rethrown here, outside the try, so it is not wrapped as a
        // failure value.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        androidx.lifecycle.AndroidViewModel model = this.viewModel;
        ConnectInvitationUi connectInvitationUi = this.request;
        try {
            // The invitation is rejected before it is fetched, both with the same id; swapping the
            // two calls changes what the relay sees.
            RelayClient.rejectConnectInvitation(model.getApplication(), connectInvitationUi.invitationId);
            // If the reject call throws, this fetch never runs and the reject error becomes the
            // result.
            invitation = WalletRelayUtils.getConnectInvitation(model.getApplication(), connectInvitationUi.invitationId, connectInvitationUi.connectKey);
        } catch (Throwable error) {
            // Any Throwable from either relay call becomes a failure value, so callers must
            // inspect the boxed result rather than catch an exception.
            invitation = ResultKt.createFailure(error);
        }
        return Results.box(invitation);
    }
}
