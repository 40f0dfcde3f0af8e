package app.flow4

import app.api.ErrorResponse
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea

// The error and logger members under the names and forms the program assistant repository uses.

/** An error with its [code], the [error] text that says which failure it is, and the [message] of its cause ("" without one). */
internal fun ErrorResponse(error: String, code: Int?, message: String?): ErrorResponse =
    ErrorResponse(message = message ?: "", code = code, error = error)

/** Logs a failed request's [message] under [featureArea] with [attributes], at error level. */
internal fun DatadogLogger.log(message: String, featureArea: FeatureArea?, attributes: Map<*, *>?) =
    logError(message, featureArea, attributes)
