package futures

import com.google.common.util.concurrent.ListenableFuture

/** A result that completes later (Guava's future). */
typealias PendingResult = ListenableFuture<*>

/** Turns an input into a pending result. */
interface AsyncTransform {
    fun convertList(input: Any?): PendingResult
}
