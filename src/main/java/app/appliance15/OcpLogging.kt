package app.appliance15

import app.connectivity2.DatadogLogger

/** A debug message with the exception it is about (if any) written after it. */
internal fun DatadogLogger.logDebug(message: String, exception: Throwable?) =
    logDebug(if (exception == null) message else "$message\n$exception")
