/*
 * Coroutine body that reads the recovery words for a Context from WalletRepository and returns
 * them, or an empty list when the read throws.
 */
package app.wallet2;

import ai.pridatra.hd.WalletRepository;

import android.content.Context;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MnemonicLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    /**
     * Set by create on each new instance; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public MnemonicLoader(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        // Builds a fresh instance through create so the scope is attached, then runs it with Unit
        // as the resume value.
        return ((MnemonicLoader)this.create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        MnemonicLoader loader = new MnemonicLoader(this.$context, completion);
        // The scope is stored on the new instance so invokeSuspend can read it for this run.
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
        Context context = this.$context;

        Object words;
        // Every Throwable is caught and wrapped as a Result failure, so no exception from the
        // repository escapes the coroutine.
        try {
            words = WalletRepository.INSTANCE.mnemonicWords(context);
        } catch (Throwable error) {
            words = ResultKt.createFailure(error);
        }

        // A failed read yields an empty word list
        kotlin.collections.EmptyList empty = EmptyList.INSTANCE;
        return words instanceof kotlin.Result.Failure ? empty : words;
    }
}
