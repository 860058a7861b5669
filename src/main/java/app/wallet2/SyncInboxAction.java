/*
 * Coroutine body that refreshes the inbox from the relay, then lists inbox items for the filter
 * currently held in the InboxViewModel's uiState. A relay failure that is an Exception is logged
 * under the tag InboxRepository and swallowed, so the listing step still runs. The listing's
 * result is what the coroutine returns.
 */
package app.wallet2;

import android.app.Application;
import android.util.Log;

import ai.pridatra.hd.PaymentInboxMapper;
import ai.pridatra.hd.RelayClient;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SyncInboxAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InboxViewModel this$0;

    public SyncInboxAction(InboxViewModel inboxViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = inboxViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SyncInboxAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncInboxAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InboxViewModel inboxViewModel = this.this$0;
        Application application = inboxViewModel.getApplication();
        try {
            // Holding RelayClient.cursorLock keeps this call from running alongside other code
            // synchronized on the same lock.
            synchronized (RelayClient.cursorLock) {
                RelayClient.listPaymentIntents(application);
            }
        } catch (Exception e) {
            Log.w("InboxRepository", "sync inbox from relay failed", e);
        }
        // The filter is read after the sync, so a filter set while syncing is the one used.
        return PaymentInboxMapper.listInboxItems(inboxViewModel.getApplication(), ((InboxListUiState) inboxViewModel.uiState.getValue()).filter);
    }
}
