package app.checkout.models

import app.support.OneError

/** The kinds of failed appliance command; each makes the [OneError] that a failed outcome carries. */
enum class CommandError {
    GENERAL,
    RECIPE,
    START_STOP_FAILURE,
    ASSISTED_COOKING;

    /** The error of this kind (its [name] is the error's type) with the given detail message. */
    fun withMessage(message: String?): OneError = OneError(name, message)

    fun message(message: String?): OneError = withMessage(message)

    fun create(message: String?): OneError = withMessage(message)

    fun oneError(message: String?): OneError = withMessage(message)

    fun toError(message: String?): OneError = withMessage(message)
}
