/*
 * Runs a fee estimate for a send form as a coroutine body, using the view model's Application and
 * the form given at construction. invoke builds a fresh copy through create, which stores the
 * coroutine scope, and runs it at once. The repository call is an ordinary call, so the body
 * finishes without suspending.
 */
package app.wallet2;

import ai.pridatra.hd.SendFormState;
import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EstimateFeeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final TransferViewModel viewModel;
    public final SendFormState $network;

    public EstimateFeeCoroutine(TransferViewModel transferViewModel, SendFormState sendFormState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = transferViewModel;
        this.$network = sendFormState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((EstimateFeeCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance carrying the same view model and form, so runs do not share
        // their stored scope.
        EstimateFeeCoroutine estimateFeeCoroutine = new EstimateFeeCoroutine(this.viewModel, this.$network, continuation);
        estimateFeeCoroutine.result = obj;
        return estimateFeeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.result;
        TransferViewModel transferViewModel = this.viewModel;
        SendFormState network = this.$network;
        Object fee;
        try {
            // Any Throwable from the repository, including runtime exceptions, is turned into a
            // Result failure instead of escaping to the caller.
            fee = WalletRepository.INSTANCE.estimateNetworkFee(transferViewModel.getApplication(), network);
        } catch (Throwable th) {
            fee = ResultKt.createFailure(th);
        }
        // A failed estimate yields null.
        return fee instanceof kotlin.Result.Failure ? null : fee;
    }
}
