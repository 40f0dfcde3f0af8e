package camera

/** A surface request was cancelled before a surface was given (the camera's own exception is not public). */
class RequestCancelledException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
