package app.errors

/**
 * An error handed to the logger with the message that describes where it happened; [cause] is the
 * exception that was caught, if any.
 */
class LoggedException(message: String?, cause: Throwable?) : Exception(message, cause)
