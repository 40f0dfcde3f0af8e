package app.support

/** A [OneError] of the kind [errorCode] with its [message], as the hob and hood managers build one by name. */
fun OneError(errorCode: String, message: String): OneError = OneError(type = errorCode, message = message)
