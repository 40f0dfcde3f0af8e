package errors

/** Thrown by a merged factory for a kind number that it does not build. */
class UnsupportedKindException(message: String? = null) : IllegalStateException(message)
