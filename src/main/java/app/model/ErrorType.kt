package app.model

import app.support.OneError

/** The kind of a failed hob request; its name is the error code of the failure. */
enum class ErrorType {
    GENERAL;

    /** The error of this kind (its [name] is the error's type) with the given detail message. */
    fun toError(message: String?): OneError = OneError(name, message)
}
