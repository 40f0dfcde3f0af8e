package logging

/** Who an SDK-internal log message is meant for (USER, MAINTAINER, TELEMETRY): Datadog's InternalLogger.Target. */
typealias LogTarget = com.datadog.android.api.InternalLogger.Target
