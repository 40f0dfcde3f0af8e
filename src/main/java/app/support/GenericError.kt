package app.support

/** A failure with no more specific kind: its type is "GenericError" and [message] its detail. */
fun GenericError(message: String): OneError = OneError("GenericError", message)
