package result

/** The outcome of a use case: a [Failure] with its error, or a [Success] with its value. */
sealed class Either2<out E, out T> {
    /** The use case failed with [error]. */
    data class Failure<out E>(val error: E) : Either2<E, Nothing>()

    /** The use case gave [value]. */
    data class Success<out T>(val value: T) : Either2<Nothing, T>()
}
