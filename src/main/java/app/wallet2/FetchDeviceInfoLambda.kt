/*
 * Runs DeviceInfoLoader on the IO dispatcher and stores the device info it returns, which may be
 * null, into the developer view model's state.
 */
package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ai.pridatra.hd.DeviceInfoUi
import kotlin.coroutines.Continuation

class FetchDeviceInfoLambda(
    private val viewModel: DeveloperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        // The loader runs on the IO dispatcher, and the state update happens only after
        // withContext returns.
        val result: DeviceInfoUi? = withContext(Dispatchers.IO) { runBody(DeviceInfoLoader(viewModel, null)) }
        // Replaces the whole state with a new DeveloperState instead of copying fields.
        viewModel.state.update { DeveloperState(result) }
    }
}
