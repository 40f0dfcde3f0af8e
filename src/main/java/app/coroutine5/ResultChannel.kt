package app.coroutine5

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the result of a login SDK callback to the coroutine that waits for it: the callbacks of
 * app.token.cache (SimpleTokenCallback, TokenResponseCallback) send each ApiResponse through it.
 */
class ResultChannel(private val continuation: Continuation<*>) {

    /** Resumes the waiting coroutine with [value]. */
    @Suppress("UNCHECKED_CAST")
    fun send(value: Any?) {
        (continuation as Continuation<Any?>).resume(value)
    }
}
