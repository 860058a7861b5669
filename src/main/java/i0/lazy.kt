package i0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** LazyItemScope handed to list item content. */
class b_2(@JvmField val real: LazyItemScope) : LazyItemScope by real {
    override fun equals(other: Any?) = other is b_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** LazyListScope handed to LazyColumn content; item content gets its scope as i0.b_2. */
@Suppress("UNCHECKED_CAST")
open class f_2(@JvmField val real: LazyListScope) : LazyListScope by real {
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) =
        real.item(key, contentType) { b_2(this).content() }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
                       itemContent: @Composable LazyItemScope.(Int) -> Unit) =
        real.items(count, key, contentType) { index -> b_2(this).itemContent(index) }

    /** items(count, key, contentType = { null }, itemContent). */
    fun b(count: Int, key: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>) {
        val content = itemContent as Function4<Any?, Int, Composer, Int, Any?>
        real.items(count, key as ((Int) -> Any)?, { null }) { index -> content.invoke(b_2(this), index, currentComposer, 0) }
    }

    override fun equals(other: Any?) = other is f_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        /** item(key = null, contentType = null, content). */
        @JvmStatic fun a(scope: f_2, content: Function3<*, *, *, *>) {
            val c = content as Function3<Any?, Composer, Int, Any?>
            scope.real.item(null, null) { c.invoke(b_2(this), currentComposer, 0) }
        }
    }
}
