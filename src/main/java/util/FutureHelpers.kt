package util

import com.google.common.util.concurrent.Futures
import futures.PendingResult

object FutureHelpers {
    /** A result already complete with [value]. */
    fun immediate(value: Any?): PendingResult = Futures.immediateFuture(value)
}
