package flow

/** The outcome of a request: the data it returned, or the error it failed with. */
sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Failure(val error: Any) : Response<Nothing>()
}
