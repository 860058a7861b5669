/*
 * Runs WalletRepository.confirmBackup for the Application owned by the view model as a coroutine
 * body. Any Throwable it throws becomes a Kotlin Result failure value instead of escaping. invoke
 * builds a fresh instance through create, which records the scope, and then runs invokeSuspend
 * with Unit. The outcome, either Unit or a failure, is passed through Results.box.
 */
package app.wallet.ui3;

import ai.pridatra.hd.WalletRepository;

import androidx.lifecycle.AndroidViewModel;


import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.Results;
import kotlin.ResultKt;



public final class ConfirmBackupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope argument; invokeSuspend only reads it into a local.
     */
    public Object scope;
    public final OnboardingViewModel viewModel;

    public ConfirmBackupContinuation(OnboardingViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmBackupContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfirmBackupContinuation confirmBackupContinuation = new ConfirmBackupContinuation(this.viewModel, continuation);
        confirmBackupContinuation.scope = obj;
        return confirmBackupContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is itself a failure, before any repository work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AndroidViewModel walletViewModel = this.viewModel;
        Object outcome;
        try {
            WalletRepository.INSTANCE.confirmBackup(walletViewModel.getApplication());
            outcome = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Because Throwable is caught, a failing confirmation reaches the caller as a failure
            // value rather than as an exception.
            outcome = ResultKt.createFailure(throwable);
        }
        return Results.box(outcome);
    }
}
