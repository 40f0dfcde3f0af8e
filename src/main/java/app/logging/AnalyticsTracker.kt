package app.logging

/**
 * The remote log sink that [app.connectivity2.DatadogLogger] hands its messages to, chunk by
 * chunk, tagged with the feature area they belong to. Where none is set, the messages are
 * printed locally instead.
 */
interface AnalyticsTracker {
    fun logInfo(message: String, tag: String, attributes: Map<*, *>?)

    fun logWarning(message: String, tag: String, attributes: Map<*, *>?)

    fun logError(message: String, tag: String, throwable: Throwable?, attributes: Map<*, *>?)
}
