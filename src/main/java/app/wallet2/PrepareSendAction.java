/*
 * Coroutine body that turns a SendUiState draft into a SendForm and hands it, with the
 * TransferViewModel's application, to WalletRepository.prepareSend, returning that call's result
 * unchanged. Exceptions from prepareSend are not caught here and propagate to whoever runs the
 * coroutine.
 */
package app.wallet2;

import ai.pridatra.hd.SendForm;
import ai.pridatra.hd.WalletRepository;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PrepareSendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SendUiState draft;
    public final TransferViewModel this$0;

    public PrepareSendAction(TransferViewModel transferViewModel, SendUiState sendUiState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferViewModel;
        this.draft = sendUiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept, because invokeSuspend needs only the view model and the
        // draft.
        return new PrepareSendAction(this.this$0, this.draft, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrepareSendAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Recipient, amount and memo are trimmed so surrounding whitespace never reaches the form;
        // for example, " 1.5 " becomes "1.5". Symbol, network and rail pass through as they are.
        return WalletRepository.INSTANCE.prepareSend(this.this$0.getApplication(), new SendForm(this.draft.symbol, this.draft.network, StringsKt.trim(this.draft.recipient).toString(), StringsKt.trim(this.draft.amount).toString(), StringsKt.trim(this.draft.memo).toString(), this.draft.rail));
    }
}
