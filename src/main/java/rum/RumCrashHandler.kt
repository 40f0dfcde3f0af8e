/*
 * Handles crash events that arrive as maps keyed by "type". A "jvm_crash" goes to the registry
 * logger. An "ndk_crash" becomes an NdkCrashEventWriter that runs inside the "rum" feature's write
 * context. Any other type only logs a warning. Missing or mistyped fields are read with safe casts
 * and reported as warnings instead of being thrown. The mutable fields start as no-op defaults,
 * and consume reads rumWriter at call time, so the writer assigned at that moment is the one used.
 */
package rum

import android.content.Context
import app.anr.AnrWatchdog
import core.SdkCore
import diagnostics.DiagnosticLogger
import events.RawViewEvent
import executor.SingleThreadExecutor
import feature.FeatureScope
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import logging.EventConsumer
import logging.LogAudience
import logging.LogLevel
import mappers.NoOpMapper
import mapping.EventMapper
import mapping.EventSerializer
import com.datadog.android.rum.model.ViewEvent
import monitoring.Logger
import ndk.NdkCrashEventWriter
import ndk.NdkCrashHandler
import ndk.NdkCrashResolver
import noop.NoOpImplementation
import registry.Registry
import registry.Source
import scope.withWriteContext
import serializers.NoOpSerializer
import storage.DataWriter
import strategies.NoOpStrategy
import strategy.TrackingStrategy
import vitals.VitalsMonitor

internal class RumCrashHandler(
    val sdkCore: SdkCore,
    val featureScope: FeatureScope
) : EventConsumer {

    override fun consume(event: Any) {
        // An event that is not a Map fails this cast with a ClassCastException.
        val crashEventData = event as Map<*, *>
        if (crashEventData["type"] == "jvm_crash") {
            // crashEventData["timestamp"] is skipped
            val throwable = crashEventData["throwable"] as? Throwable
            val message = crashEventData["message"] as? String

            // Both fields must have the right types. If Registry.logger is not a Logger, the crash
            // is dropped without any warning.
            if (throwable != null && message != null) {
                (Registry.logger as? Logger)?.log(message, Source.SOURCE, throwable)
            } else {
                DiagnosticLogger.logger.log(
                    LogLevel.WARN,
                    LogAudience.USER,
                    "RUM feature received a JVM crash event " +
                            "where one or more mandatory (throwable, message) fields " +
                            "are either missing or have wrong type.",
                    null
                )
            }
        } else if (crashEventData["type"] == "ndk_crash") {
            val rumWriter = rumWriter
            // This cast always succeeds, because the val below is set to an NdkCrashResolver and
            // cannot be reassigned.
            val ndkCrashResolver = ndkCrashResolver as NdkCrashResolver
            // With no "rum" feature registered, the NDK crash is only logged at INFO level and
            // nothing is written.
            val feature = sdkCore.features["rum"]
            if (feature == null) {
                DiagnosticLogger.logger.log(
                    LogLevel.INFO,
                    LogAudience.USER,
                    "RUM feature is not registered, won't report NDK crash info as RUM error.",
                    null
                )
            } else {
                val timestamp = crashEventData["timestamp"] as? Long
                val signalName = crashEventData["signalName"] as? String
                val stacktrace = crashEventData["stacktrace"] as? String
                val message = crashEventData["message"] as? String
                // This is null if lastViewEvent is absent, is not a RawViewEvent, or deserializes
                // to something other than a ViewEvent.
                val lastViewEventAdapter =
                    (crashEventData["lastViewEvent"] as? RawViewEvent)?.let {
                        ndkCrashResolver.viewEventDeserializer.deserialize(it) as? ViewEvent
                    }

                // All five values are required. For example, a timestamp stored as an Int instead
                // of a Long fails its safe cast, and the event is rejected with a warning.
                if (timestamp != null && signalName != null && stacktrace != null &&
                    message != null && lastViewEventAdapter != null
                ) {
                    // The writer receives both the crash timestamp and a
                    // System.currentTimeMillis() value taken at this point.
                    val crashEvent = NdkCrashEventWriter(
                        ndkCrashResolver,
                        message,
                        timestamp,
                        stacktrace,
                        signalName,
                        lastViewEventAdapter,
                        rumWriter,
                        System.currentTimeMillis()
                    )
                    withWriteContext(feature, crashEvent)
                } else {
                    DiagnosticLogger.logger.log(
                        LogLevel.WARN,
                        LogAudience.USER,
                        "RUM feature received a NDK crash event " +
                                "where one or more mandatory (timestamp, signalName, stacktrace, message, lastViewEvent) fields " +
                                "are either missing or have wrong type.",
                        null
                    )
                }
            }
        } else {
            // Locale.US keeps the formatting fixed across device locales. The raw type value, null
            // included, goes in through %s.
            DiagnosticLogger.logger.log(
                LogLevel.WARN,
                LogAudience.USER,
                String.format(
                    Locale.US,
                    "RUM feature received an event with unknown value of \"type\" property=%s.",
                    crashEventData["type"]
                ),
                null
            )
        }
    }

    /**
     * These start as null, zero, or no-op implementations, so the writer, serializer, strategy,
     * mapper and monitors are never null before assignment.
     */
    var backgroundExecutor: ExecutorService? = null
    var scheduledExecutor: ScheduledExecutorService = SingleThreadExecutor()
    val initialized = AtomicBoolean(false)
    var serializer: EventSerializer = NoOpSerializer(13)
    val ndkCrashResolver: NdkCrashHandler = NdkCrashResolver()
    var rumWriter: DataWriter = NoOpImplementation(1)
    var actionStrategy: TrackingStrategy = NoOpStrategy(12)
    var eventMapper: EventMapper = NoOpMapper(13)
    var primaryMonitor: VitalsMonitor = NoOpImplementation(12)
    var secondaryMonitor: VitalsMonitor = NoOpImplementation(12)
    var tertiaryMonitor: VitalsMonitor = NoOpImplementation(12)
    var appContext: Context? = null
    var trackingEnabled = false
    var sessionSampled = false
    var avgFrameTime = 0f
    var firstFrameTime = 0f
    var lastFrameTime = 0f
    var anrWatchdog: AnrWatchdog? = null

    companion object {
        init {
            System.nanoTime()
        }
    }
}
