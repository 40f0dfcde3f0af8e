package core

/**
 * Why a use case failed, as it hands it to [UseCaseResult.Failure]: the [message] logged (null when
 * the failure gave none) and the [exception] behind it, if any.
 */
data class ErrorInfo(
    val message: String?,
    val exception: Throwable? = null,
)
