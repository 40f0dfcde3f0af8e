package outcome

import app.support.OneError

/**
 * The result of loading something for an oven: [Success] with the [Success.value], or [Failure]
 * with the [Failure.error].
 */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val error: OneError) : Outcome<Nothing>()
}
