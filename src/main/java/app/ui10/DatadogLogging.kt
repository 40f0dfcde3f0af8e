package app.ui10

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea

// The short logging calls that clients and view models make on their DatadogLogger. Without a
// feature area the logger prints the message locally (see DatadogLogger.isLoggingEnabled).

fun logDebug(tracker: DatadogLogger, message: String) = tracker.logDebug(message)

/** The compiled form `logDebug(logger, message, null, mask)`: the area and mask are left out. */
fun logDebug(tracker: DatadogLogger, message: String, featureArea: FeatureArea?, mask: Int) =
    tracker.logDebug(message, featureArea)

/** Prints [msg] on the console. */
fun DatadogLogger.logToConsole(msg: String) = println(msg)

@JvmName("logToConsoleOf")
fun logToConsole(logger: DatadogLogger, msg: String) = logger.logToConsole(msg)

fun DatadogLogger.logInfo(message: String) = logInfo(message, null, null)

fun DatadogLogger.logWarning(message: String) = logWarning(message, null, null)

fun DatadogLogger.logWarning(throwable: Throwable, message: String) = logErrorWithThrowable(null, message, throwable, null)

fun DatadogLogger.logError(message: String) = logError(message, null, null)

fun DatadogLogger.logError(throwable: Throwable, message: String) = logErrorWithThrowable(null, message, throwable, null)

fun DatadogLogger.logError(throwable: Throwable, message: String, featureArea: FeatureArea?) =
    logErrorWithThrowable(featureArea, message, throwable, null)

@JvmName("logErrorOf")
fun logError(logger: DatadogLogger, throwable: Throwable, message: String) = logger.logError(throwable, message)

fun DatadogLogger.logException(throwable: Throwable, message: String) = logErrorWithThrowable(null, message, throwable, null)
