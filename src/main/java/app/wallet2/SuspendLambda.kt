package app.wallet2

import kotlinx.coroutines.CoroutineScope

/**
 * Base of the view models' coroutine jobs: a block for `launch` whose body is invokeSuspend.
 * The arity is the block's (scope and continuation).
 */
abstract class SuspendLambda(@Suppress("UNUSED_PARAMETER") arity: Int) : suspend (CoroutineScope) -> Unit {
    abstract suspend fun invokeSuspend()

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
}

/**
 * Runs one of the app's blocking coroutine bodies (they never suspend) on the calling thread and
 * returns what it returns: a value, or a kotlin.Result for the bodies that catch their failure.
 */
@Suppress("UNCHECKED_CAST")
fun <T> runBody(body: Function2<*, *, *>): T = (body as Function2<Any?, Any?, Any?>).invoke(null, null) as T
