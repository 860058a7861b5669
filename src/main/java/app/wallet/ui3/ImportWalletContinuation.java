package app.wallet.ui3;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

public final class ImportWalletContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final OnboardingViewModel viewModel;
   public final String word;

   public ImportWalletContinuation(OnboardingViewModel viewModel, String word, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.word = word;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) receiver;
      // Each call runs its body on a new instance from create(), so the shared original never holds a
      // per-call scope.
      return ((ImportWalletContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The phrase travels into every new instance along with the view model.
      ImportWalletContinuation continuation = new ImportWalletContinuation(this.viewModel, this.word, completion);
      continuation.scope = value;
      return continuation;
   }

   // Imports a wallet from the given phrase and reports the outcome as a result.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
      OnboardingViewModel model = this.viewModel;
      String word = this.word;

      Object outcome;
      try {
         // On success the outcome is Unit.INSTANCE, not a value from the repository. A throw makes the
         // outcome ResultKt.createFailure(error).
         WalletRepository.INSTANCE.importWallet(model.getApplication(), word);
         outcome = Unit.INSTANCE;
      } catch (Throwable error) {
         outcome = ResultKt.createFailure(error);
      }

      return Results.box(outcome);
   }
}
