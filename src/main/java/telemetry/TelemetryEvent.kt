// Stands in for the internal telemetry event and the SDK configuration it reports of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package telemetry

import types.TelemetryType

class EventTime(val timestamp: Long = System.currentTimeMillis())

class BatchSize(private val millis: Long) { fun windowMillis(): Long = millis }
class UploadFrequency(private val millis: Long) { fun intervalMillis(): Long = millis }
class VitalsFrequency(private val millis: Long) { fun periodMillis(): Long = millis }

/** The core configuration: proxy, batch size and upload frequency. */
class CoreConfig(val proxy: Any? = null, val batchSize: BatchSize? = null, val uploadFrequency: UploadFrequency? = null)

/** The view tracking configuration. */
class ViewsConfig(
    val strategy: Any? = null,
    val sampleRate: Float? = null,
    val telemetrySampleRate: Float? = null,
    val trackErrors: Boolean? = null,
    val trackInteractions: Boolean? = null,
    val encryption: Any? = null,
    val listener: Any? = null,
    val vitalsFrequency: VitalsFrequency? = null,
)

/** The SDK's configuration as the configuration event reports it. */
class SdkConfiguration(val core: CoreConfig? = null, val tracing: Any? = null, val views: ViewsConfig? = null, val logs: Any? = null)

/** An internal telemetry event. */
class TelemetryEvent(
    val type: TelemetryType,
    val message: String = "",
    val stack: String? = null,
    val kind: String? = null,
    val configuration: SdkConfiguration? = null,
    val eventTime: EventTime = EventTime(),
)
