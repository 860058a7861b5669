package app.wallet.ui3;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

public final class CreateWalletContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final OnboardingViewModel viewModel;

   public CreateWalletContinuation(OnboardingViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) receiver;
      // Each call runs its body on a new instance from create(), so the shared original never holds a
      // per-call scope.
      return ((CreateWalletContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The new instance keeps the same view model, and the scope is set on it per call.
      CreateWalletContinuation continuation = new CreateWalletContinuation(this.viewModel, completion);
      continuation.scope = value;
      return continuation;
   }

   // Creates a wallet and returns its recovery words wrapped in a result.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
      OnboardingViewModel model = this.viewModel;

      Object words;
      try {
         // The wallet is created before its words are read. If either step throws, the value of
         // ResultKt.createFailure(error) stands in for the words.
         WalletRepository.INSTANCE.createWallet(model.getApplication());
         words = WalletRepository.INSTANCE.mnemonicWords(model.getApplication());
      } catch (Throwable error) {
         words = ResultKt.createFailure(error);
      }

      return Results.box(words);
   }
}
