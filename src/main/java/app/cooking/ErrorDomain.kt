package app.cooking

import app.support.OneError

/** The feature an error comes from; its type is the entry's name. */
enum class ErrorDomain {
    ASSISTED_COOKING;

    fun error(message: String? = null): OneError = OneError(name, message)
}
