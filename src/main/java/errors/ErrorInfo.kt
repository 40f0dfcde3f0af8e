package errors

/**
 * Why a use case failed, as the feed use cases hand it to UseCaseResult.Failure: the [reason]
 * shown or logged (null when the failure gave none) and the [throwable] behind it, if any.
 */
data class ErrorInfo(
    val reason: String?,
    val throwable: Throwable?,
)
