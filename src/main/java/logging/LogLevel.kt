package logging

/** The level of an SDK-internal log message (VERBOSE ... ERROR): Datadog's InternalLogger.Level. */
typealias LogLevel = com.datadog.android.api.InternalLogger.Level
