package app.result

/** The kinds of failed data call whose [DataError] a [DataFailure] carries (the entries its callers name). */
enum class CallErrorKind {
    GENERAL;

    /** The error of this kind with the given [message]. */
    fun withMessage(message: String?): DataError = DataError(message)
}
