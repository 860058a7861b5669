package app.wallet2

import ai.pridatra.hd.AgentUi
import ai.pridatra.hd.InboxDetail
import ai.pridatra.hd.PairingUi
import ai.pridatra.hd.SendFormState
import androidx.fragment.app.FragmentActivity
import app.wallet.ActionRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Approves the previewed pairing session with its requested scopes. */
class ApproveRequestJob(
    private val viewModel: PairingViewModel,
    private val session: PairingUi,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val outcome: Result<Unit> = withContext(Dispatchers.IO) { runBody(ApprovePairingCoroutine(viewModel, session, null)) }
        viewModel.state.update {
            val s = it as PairingUiState
            PairingUiState(s.code, s.loading, s.session, outcome.exceptionOrNull()?.let { e -> e.message ?: "Could not approve the pairing." }, false, outcome.isSuccess)
        }
    }
}

/** Rejects the pairing session of the current code. */
class RejectRequestJob(
    private val viewModel: PairingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val outcome: Result<Unit> = withContext(Dispatchers.IO) { runBody(RejectPairingCoroutine(viewModel, null)) }
        viewModel.state.update {
            val s = it as PairingUiState
            PairingUiState(s.code, s.loading, s.session, outcome.exceptionOrNull()?.let { e -> e.message ?: "Could not reject the pairing." }, false, outcome.isSuccess)
        }
    }
}

/** Loads the preview of the pairing session behind the current code. */
class LoadPairingJob(
    private val viewModel: PairingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val outcome: Result<PairingUi> = withContext(Dispatchers.IO) { runBody(LoadPairingCoroutine(viewModel, null)) }
        viewModel.state.update {
            val s = it as PairingUiState
            PairingUiState(s.code, false, outcome.getOrNull(), outcome.exceptionOrNull()?.let { e -> e.message ?: "Could not load the pairing session." }, s.working, s.done)
        }
    }
}

/** Makes sure the payment request is stored (fetching it from the relay if needed) and shows it. */
class FetchInboxDetailJob(
    private val viewModel: InboxDetailViewModel,
    private val intentId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val detail: InboxDetail? = withContext(Dispatchers.IO) { runBody(EnsureIntentFromRelay(viewModel, intentId, null)) }
        viewModel.uiState.update {
            val s = it as DetailUiState
            DetailUiState(false, detail, s.submitting, if (detail == null) "Payment request not found." else null, s.done, s.rejected, s.txHash)
        }
    }
}

/** Syncs the connected agents from the relay (or the local cache) and lists them. */
class LoadAgentsJob(
    private val viewModel: AgentsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val agents: List<AgentUi> = withContext(Dispatchers.IO) { runBody(AgentsLoadTask(viewModel, null)) }
        viewModel.state.value = AgentsUiState(false, agents)
    }
}

/** Loads one connected agent for the detail screen. */
class RefreshAgentJob(
    private val viewModel: AgentDetailViewModel,
    private val connectionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val agent: AgentUi? = withContext(Dispatchers.IO) { runBody(LoadAgentDetailJob(viewModel, connectionId, null)) }
        viewModel.mutableState.update {
            val s = it as AgentDetailUiState
            AgentDetailUiState(false, agent, s.working, s.revoked)
        }
    }
}

/**
 * Approve on the payment review: checks the request against the policy, then asks for the
 * biometric prompt; a pass runs DetailFormJob through ActionRunnable 13, a cancel resets the state.
 */
class DetailSubmitJob(
    private val viewModel: InboxDetailViewModel,
    private val activity: FragmentActivity,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val prepared: SendFormState = withContext(Dispatchers.IO) { runBody(PrepareInboxPayTask(viewModel, null)) }
        if (!prepared.busy) {
            viewModel.uiState.update {
                val s = it as DetailUiState
                DetailUiState(s.loading, s.detail, false, prepared.options.joinToString("; ").ifEmpty { "This payment can't be approved right now." }, s.done, s.rejected, s.txHash)
            }
            return
        }
        BiometricAuthenticator.authenticate(
            activity,
            "Approve payment",
            "Confirm to sign locally and broadcast",
            ActionRunnable(13, viewModel, prepared),
            AuthStateUpdater(viewModel, 1),
        )
    }
}

/** Signs and broadcasts the approved payment request, then shows its hash or the error. */
class DetailFormJob(
    private val viewModel: InboxDetailViewModel,
    private val form: SendFormState,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val outcome: Result<String> = withContext(Dispatchers.IO) { runBody(ConfirmInboxPayTask(viewModel, form, null)) }
        viewModel.uiState.update {
            val s = it as DetailUiState
            DetailUiState(s.loading, s.detail, false, outcome.exceptionOrNull()?.let { e -> e.message ?: "The payment could not be sent." }, outcome.isSuccess, s.rejected, outcome.getOrNull() ?: s.txHash)
        }
    }
}

/** The BIP-39 words that begin with the query (all of them for an empty one); the same list serves every wallet. */
internal fun loadPhraseList(@Suppress("UNUSED_PARAMETER") walletId: String, query: String?): List<String> =
    org.bitcoinj.crypto.MnemonicCode.INSTANCE.wordList.filter { query.isNullOrEmpty() || it.startsWith(query) }
