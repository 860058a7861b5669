package app.wallet

import androidx.work.impl.constraints.ConstraintsState as Constraint
import kotlinx.coroutines.flow.Flow

/** combine's array factory: a fresh array as long as the list of flows. */
class ArrayFactory(private val flows: Array<Flow<Constraint?>>) : () -> Array<Constraint?> {
    override fun invoke(): Array<Constraint?> = arrayOfNulls(flows.size)
}
