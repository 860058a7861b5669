/*
 * Exposes three kinds of source as one Flow, chosen by type. Type 0 combines an array of
 * constraint flows; each time any input emits (once all have emitted), ConstraintsCheckCoroutine
 * emits the first state that is not ConstraintsMet, or ConstraintsMet itself. Type 1 collects
 * another flow through a FlowInterceptor. Any other type runs a collector block, and the
 * one-argument constructor always selects type 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet

import androidx.work.impl.constraints.ConstraintsState as Constraint
import app.flows.FlowInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

// type selects how arg is collected: 0 combines an array of flows, 1 forwards a flow, else runs a flow block.
class FlowWrapper(
    private val arg: Any?,
    private val type: Int,
) : Flow<Any?> {
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (type == 0) {
            val flows = arg as Array<Flow<Constraint?>>
            val arrayFactory = ArrayFactory(flows)
            val checksCheckCoroutine = ConstraintsCheckCoroutine()
            (collector as FlowCollector<Constraint?>).combineInternal(flows, arrayFactory, checksCheckCoroutine)
        } else if (type == 1) {
            (arg as Flow<Any?>).collect(FlowInterceptor(collector, 0))
        } else {
            // The block writes through a SafeCollector bound to the collecting coroutine's
            // context, and releaseIntercepted runs in finally even when the block throws or is
            // cancelled.
            val safeCollector = SafeCollector(collector, coroutineContext)
            try {
                (arg as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
            } finally {
                safeCollector.releaseIntercepted()
            }
        }
    }
}
