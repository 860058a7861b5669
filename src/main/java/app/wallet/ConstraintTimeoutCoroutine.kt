package app.wallet

import app.work.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class ConstraintTimeoutCoroutine(
    private val owner: ConstraintController,
    private val scope: ProducerScope<Connection>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val timeoutMs: Long = this.owner.timeoutMs
        // If no network callback answers within timeoutMs, a not-met result is sent so the
        // collector stops waiting.
        delay(timeoutMs)
        Logger.e().a(
            NetworkTags.TAG,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after ${this.owner.timeoutMs} ms"
        )
        val notMet = Connection(7)
        // trySend does not suspend; if the channel is closed or full, the value is dropped.
        scope.trySend(notMet)
    }
}
