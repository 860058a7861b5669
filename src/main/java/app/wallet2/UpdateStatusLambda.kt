package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class UpdateStatusLambda(
    private val viewModel: IdentityViewModel,
    private val walletId: String,
    private val passphrase: String,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) { runBody<Any?>(SaveIdentityAction(viewModel, walletId, passphrase, null)) }
        // saved becomes true only once the save has returned from the IO dispatcher.
        viewModel.mutableState.update { IdentityEditState((it as IdentityEditState).identity, true) }
    }
}
