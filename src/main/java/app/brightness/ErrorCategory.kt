package app.brightness

import app.support.OneError

/**
 * The kinds of a failed hood request; the name of each is the type of the [OneError] that the
 * failure carries (as [app.model.ErrorType] is for hobs).
 */
enum class ErrorCategory {
    GENERAL,
    ODOUR_FILTER;

    /** The error of this kind (its [name] is the error's type) with the detail [message]. */
    fun fallback(message: String?): OneError = OneError(name, message)
}
