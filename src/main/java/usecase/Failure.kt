package usecase

/** Why a use case failed: a message for the log, and the exception behind it if there was one. */
data class Failure(val message: String?, val cause: Throwable? = null)
