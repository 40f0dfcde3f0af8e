package app.flow8

import kotlinx.coroutines.CancellationException

/**
 * Ends a collection early from inside its collector (the library's own abort is internal to
 * kotlinx.coroutines); [owner] tells whose collection it ends.
 */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
