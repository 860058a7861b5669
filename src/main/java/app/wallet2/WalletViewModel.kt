/*
 * Holds the wallet screen state and runs balance refreshes through RefreshBalances, one job at a
 * time. startRefresh launches the job, or queues a foreground request through refreshQueued while
 * a job is active. The job calls refreshBalances, which reads the wallet and displayed keys and
 * publishes them with an error text and a completed-refresh count.
 */
package app.wallet2

import ai.pridatra.hd.AssetBalance
import ai.pridatra.hd.WalletState
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Starts in loading with default wallet data and four displayed keys, before any refresh has
     * completed.
     */
    val state = MutableStateFlow(
        WalletUiState(
            true,
            false,
            null,
            0L,
            WalletUiState.DEFAULT,
            listOf("xlm", "sol", "eth", "base_usdc"),
        ),
    )
    val uiState: StateFlow<WalletUiState> = state.asStateFlow()
    var refreshJob: Job? = null
    var refreshQueued = false

    init {
        startRefresh(true)
    }

    // While a refresh is running, a non-background request is queued to run once more.
    fun startRefresh(background: Boolean) {
        // A background request made while a job is active is dropped entirely.
        if (refreshJob?.isActive == true) {
            if (!background) {
                refreshQueued = true
            }
            return
        }
        refreshJob = viewModelScope.launch(block = RefreshBalances(background, this))
    }

    // Reads the wallet and displayed keys, then publishes them; a background pass bumps the generation.
    suspend fun refreshBalances(error: Throwable?, background: Boolean) {
        val wallet: WalletState = withContext(Dispatchers.IO) { runBody(LoadWalletStateCoroutine(this@WalletViewModel, null)) }
        val displayedKeys: List<*> = withContext(Dispatchers.IO) { runBody(DisplayedKeysCoroutine(this@WalletViewModel, null)) }
        // A refresh counts as failed if the call errored or any asset balance reports status
        // "error".
        val failed = error != null || wallet.balances.values.any { (it as AssetBalance).status == "error" }
        state.update {
            // Example: a background pass starting from count 2 publishes 3, while a non-background
            // pass keeps 2.
            WalletUiState(
                false,
                false,
                if (failed) "Balance refresh failed. Check your connection and try again." else null,
                if (background) it.completedRefreshCount + 1L else it.completedRefreshCount,
                wallet,
                displayedKeys,
            )
        }
    }

    companion object {
        /** The suspend member under the static name the Java continuation resumes. */
        @JvmStatic
        suspend fun refreshBalances(viewModel: WalletViewModel, error: Throwable?, background: Boolean) =
            viewModel.refreshBalances(error, background)
    }
}
