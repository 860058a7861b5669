package i0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** LazyListScope handed to LazyColumn content. */
@Suppress("UNCHECKED_CAST")
open class f_2(@JvmField val real: LazyListScope) : LazyListScope by real {
    /** items(count, key, contentType = { null }, itemContent). */
    fun b(count: Int, key: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>) {
        val content = itemContent as Function4<Any?, Int, Composer, Int, Any?>
        real.items(count, key as ((Int) -> Any)?, { null }) { index -> content.invoke(this, index, currentComposer, 0) }
    }

    override fun equals(other: Any?) = other is f_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        /** item(key = null, contentType = null, content). */
        @JvmStatic fun a(scope: f_2, content: Function3<*, *, *, *>) {
            val c = content as Function3<Any?, Composer, Int, Any?>
            scope.real.item(null, null) { c.invoke(this, currentComposer, 0) }
        }
    }
}
