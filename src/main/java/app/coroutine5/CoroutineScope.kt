package app.coroutine5

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.cancel

/** A coroutine scope that its owner cancels, with an optional [CancellationException] cause. */
interface CoroutineScope : kotlinx.coroutines.CoroutineScope {
    fun cancel(cause: CancellationException?) {
        coroutineContext.cancel(cause)
    }
}
