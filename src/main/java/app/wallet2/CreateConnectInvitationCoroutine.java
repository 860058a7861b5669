/*
 * Creates a connect invitation on the relay for this application and returns a boxed result
 * instead of throwing. invoke gets a fresh instance from create, which keeps the view model and
 * stores the scope, then runs invokeSuspend with Unit. The body calls
 * WalletRelayUtils.createConnectInvitation with the application and boxes either the value or the
 * caught failure.
 */
package app.wallet2;

import ai.pridatra.hd.RelayClient;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

/**
 * Creates a new connect invitation through RelayClient.
 */
public final class CreateConnectInvitationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final ConnectKeyViewModel viewModel;

    /**
     * Unlike CancelConnectInvitationCoroutine, this constructor takes the view model first and the
     * continuation second.
     */
    public CreateConnectInvitationCoroutine(ConnectKeyViewModel connectKeyViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = connectKeyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ConnectKeyViewModel connectKeyViewModel = this.viewModel;
        // A failed resume value is rethrown here, outside the try, so it is not turned into a
        // boxed result.
        ResultKt.throwOnFailure(obj);
        try {
            // Any Throwable is passed through ResultKt.createFailure, and the outcome is wrapped in kotlin.Result
            // either way.
            result = ai.pridatra.hd.WalletRelayUtils.createConnectInvitation(connectKeyViewModel.getApplication());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return Results.box(result);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateConnectInvitationCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CreateConnectInvitationCoroutine coroutine = new CreateConnectInvitationCoroutine(this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }
}
