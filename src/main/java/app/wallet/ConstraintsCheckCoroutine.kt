package app.wallet

import androidx.work.impl.constraints.ConstraintsState as Constraint
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as NoneValue
import kotlinx.coroutines.flow.FlowCollector

// Emits the first value that differs from NoneValue, or NoneValue when there is none.
class ConstraintsCheckCoroutine : suspend (FlowCollector<Constraint?>, Array<Constraint?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Constraint?>, values: Array<Constraint?>) {
        // An empty array, or one holding only NoneValue, yields NoneValue; a null entry counts as
        // different and is emitted.
        val firstDifferent = values.firstOrNull { it != NoneValue }
        val result = firstDifferent ?: NoneValue
        collector.emit(result)
    }
}
