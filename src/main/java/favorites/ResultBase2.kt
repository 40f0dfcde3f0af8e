package favorites

/**
 * The outcome of a favorite call as the favorites edit view model reads it
 * (beside the Java [ResultBase]): the [value] it gave, or the [error] it failed with.
 */
class ResultBase2<T>(val value: T? = null, val error: Throwable? = null)
