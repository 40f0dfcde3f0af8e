package core

/**
 * What a [UseCase] gives: [Success] with its value, or [Failure] with what went wrong (an error
 * object of the feature, or the exception).
 */
sealed class UseCaseResult<out T> {
    data class Success<out T>(val value: T) : UseCaseResult<T>() {
        /** The same as [value]. */
        val data: T get() = value
    }

    data class Failure(val error: Any?) : UseCaseResult<Nothing>()
}
