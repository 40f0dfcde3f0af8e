package errors

/** Thrown when a payment model cannot be written to or read from its JSON form. */
class SerializationError(modelClass: Class<*>, cause: Throwable?) :
    ServiceException("Unexpected exception while serializing ${modelClass.simpleName}.", cause)
