/*
 * Coroutine body that makes sure a payment intent exists in the local inbox store, then returns
 * the detail that PaymentInboxMapper.findDetail builds for that id. The relay is contacted only
 * when InboxStore.findIntent finds nothing locally, and a fetched intent is saved before the final
 * lookup. Any Exception from the lookup, fetch or save is logged and swallowed, so the final
 * lookup runs either way.
 */
package app.wallet2;

import ai.pridatra.hd.PaymentIntent;

import android.app.Application;
import android.util.Log;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnsureIntentFromRelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InboxDetailViewModel this$0;
    public final String $intentId;

    public EnsureIntentFromRelay(InboxDetailViewModel inboxDetailViewModel, String intentId, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches invoke, which receives the coroutine scope and the continuation.
        super(2, continuation);
        this.this$0 = inboxDetailViewModel;
        this.$intentId = intentId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // Each call runs a fresh instance made by create with the same view model and intentId.
        return ((EnsureIntentFromRelay) create(scope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EnsureIntentFromRelay(this.this$0, this.$intentId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result is a failure. The body has no suspension points, so it
        // runs straight through on its first resume.
        ResultKt.throwOnFailure(obj);
        InboxDetailViewModel inboxDetailViewModel = this.this$0;
        Application application = inboxDetailViewModel.getApplication();
        String intentId = this.$intentId;
        try {
            // Pull the intent from the relay only when it is not stored locally.
            if (ai.pridatra.hd.InboxStore.findIntent(application, intentId) == null) {
                PaymentIntent intent = ai.pridatra.hd.RelayClient.fetchPaymentIntent(application, intentId);
                // A null fetch result saves nothing, and the final lookup then works from whatever
                // the store already holds.
                if (intent != null) {
                    ai.pridatra.hd.InboxStore.saveIntent(application, intent);
                }
            }
        } catch (Exception e) {
            // The failure is only logged under the InboxRepository tag, and execution continues to
            // the detail lookup below.
            Log.w("InboxRepository", "ensure intent from relay failed", e);
        }
        // The application is read again from the view model, and the lookup uses the same intentId
        // as the fetch.
        return ai.pridatra.hd.PaymentInboxMapper.findDetail(inboxDetailViewModel.getApplication(), intentId);
    }
}
