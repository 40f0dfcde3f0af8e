package errors

/**
 * A failure that is reported with a [code] beside its message, so that the log tells apart the
 * places that raise it.
 */
class LoggedException(message: String, val code: Int) : RuntimeException(message)
