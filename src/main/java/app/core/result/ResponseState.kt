package app.core.result

/** The answer to a request: [Success] with its value, or [Failure] with what went wrong. */
sealed class ResponseState<out T> {
    /** The request was answered with [value]. */
    data class Success<out T>(val value: T) : ResponseState<T>()

    /** The request failed; [error] tells why, where known. */
    data class Failure(val error: Throwable? = null) : ResponseState<Nothing>()
}
