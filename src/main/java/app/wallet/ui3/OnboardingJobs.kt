/*
 * Runs two suspend jobs for the onboarding view model. Each runs its body through runBody on
 * Dispatchers.IO, then folds the result into mutableState by rebuilding OnboardingUiState from the
 * current value. ConfirmBackupJob clears busy, sets or clears the error and may mark the backup
 * confirmed. LoadMnemonicJob replaces only the word list.
 */
package app.wallet.ui3

import app.wallet2.SuspendLambda
import app.wallet2.runBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Records that the recovery phrase was verified; a failure shows its message. */
class ConfirmBackupJob(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val outcome: Result<*> = withContext(Dispatchers.IO) { runBody(ConfirmBackupContinuation(viewModel, null)) }
        viewModel.mutableState.update {
            val s = it as OnboardingUiState
            // A failure never clears backupConfirmed, because success is ORed with the old flag. A
            // success sets the error to null, and an exception with a null message gets the fixed
            // text.
            OnboardingUiState(false, outcome.exceptionOrNull()?.let { e -> e.message ?: "Could not confirm the backup." }, s.mnemonic, s.created, s.imported, outcome.isSuccess || s.backupConfirmed, s.verifyMismatch)
        }
    }
}

/** Loads the stored recovery words for the backup screen. */
class LoadMnemonicJob(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val words: List<*> = withContext(Dispatchers.IO) { runBody(LoadMnemonicContinuation(viewModel, null)) }
        viewModel.mutableState.update {
            val s = it as OnboardingUiState
            OnboardingUiState(s.busy, s.error, words, s.created, s.imported, s.backupConfirmed, s.verifyMismatch)
        }
    }
}
