package usecase

/** The use case succeeded with [value]. */
data class ResultState<out T>(val value: T) : ActionResult<T>
