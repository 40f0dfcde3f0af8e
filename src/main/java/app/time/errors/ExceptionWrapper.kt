package app.time.errors

/** A date-time failure passed on with the exception behind it. */
class ExceptionWrapper(cause: Throwable) : RuntimeException(cause.message, cause)
