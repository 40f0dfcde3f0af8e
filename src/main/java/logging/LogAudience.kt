package logging

/** Who an SDK-internal log message is meant for; the same thing as [LogTarget]. */
typealias LogAudience = com.datadog.android.api.InternalLogger.Target
