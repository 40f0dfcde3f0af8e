package widgets

/** This exception as a failed kotlin.Result value. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")
fun Throwable.toFailure(): Result.Failure = Result.Failure(this)
