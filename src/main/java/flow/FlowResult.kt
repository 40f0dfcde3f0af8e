package flow

/** The outcome of a use case: its value, or the error it failed with. */
sealed class FlowResult<out T, out E> {
    data class Success<out T>(val value: T) : FlowResult<T, Nothing>()
    data class Failure<out E>(val error: E) : FlowResult<Nothing, E>()
}
