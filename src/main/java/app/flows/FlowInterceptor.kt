package app.flows

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands every value on to the downstream collector unchanged. */
class FlowInterceptor(
    private val downstream: FlowCollector<Any?>,
    kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
