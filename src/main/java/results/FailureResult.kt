package results

/** A failed [Result] whose exception carries [message] (as the API clients report a failed call). */
fun <T> failureResult(message: String): Result<T> = Result.failure(Exception(message))
