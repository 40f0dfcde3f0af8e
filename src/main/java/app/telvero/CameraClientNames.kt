package app.telvero

import app.analytics.AnalyticsEvent
import app.api.ErrorResponse
import app.connectivity2.DatadogLogger

// Constructors and logging under the names and parameter names the oven camera fetcher gives them.

/** An error of the backend whose [errorMessage] is the error's detailed message. */
internal fun ErrorResponse(message: String, code: Int?, errorMessage: String?): ErrorResponse =
    ErrorResponse(message = message, code = code, detailedErrorMessage = errorMessage)

/** The compiled form of an analytics event: [type] is the default-argument mask, [metadata] the attributes. */
internal fun AnalyticsEvent(type: Int, eventName: String, metadata: Map<String, *>?): AnalyticsEvent =
    AnalyticsEvent(type, eventName, metadata)

/** Logs [err] with [msg] through [logger]. */
internal fun logError(logger: DatadogLogger, err: Throwable, msg: String) = app.ui10.logError(logger, err, msg)
