package app.result

/**
 * Ends a call that has no result to give: throws an exception carrying [message] (for example
 * "Could not fetch Oven Camera"), which the caller's caller handles as the failure.
 */
fun failedResult(message: String): Nothing = throw Exception(message)
