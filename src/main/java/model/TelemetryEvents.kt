// Stands in for the telemetry event models of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package model

class DebugApplication(val id: String)
class DebugSession(val id: String)
class DebugView(val id: String)
class DebugAction(val id: String)
class DebugTelemetry(val message: String)

/** Where a debug event comes from. */
enum class DebugSource(val jsonValue: String) { ANDROID("android"), FLUTTER("flutter"), REACT_NATIVE("react-native") }

/** Reads a [DebugSource] from its json form. */
object DebugSources {
    fun fromJson(value: String): DebugSource =
        DebugSource.values().first { it.jsonValue == value }
}

/** A telemetry debug event. */
class DebugEvent(
    val dd: Any?,
    val date: Long,
    val service: String,
    val source: DebugSource,
    val version: String,
    val application: DebugApplication?,
    val session: DebugSession?,
    val view: DebugView?,
    val action: DebugAction?,
    val experimentalFeatures: List<String>?,
    val telemetry: DebugTelemetry,
)

class ConfigApplication(val id: String)
class ConfigSession(val id: String)
class ConfigView(val id: String)
class ConfigAction(val id: String)

/** Where a configuration event comes from. */
enum class ConfigSource(val json: String) {
    ANDROID("android"), FLUTTER("flutter"), REACT_NATIVE("react-native");

    companion object {
        fun jsonValue(source: ConfigSource): String = source.json
    }
}

/** The SDK configuration a configuration event reports. */
class TelemetryConfiguration(
    val sessionSampleRate: Long?,
    val telemetrySampleRate: Long?,
    val useProxy: Boolean,
    val trackErrors: Boolean?,
    val useLocalEncryption: Boolean,
    val viewTrackingStrategy: Any?,
    val trackInteractions: Boolean?,
    val mobileVitalsUpdatePeriod: Long?,
    val trackLogs: Boolean,
    val trackNetworkRequests: Boolean,
    val trackTracing: Boolean,
    val hasViewListener: Boolean,
    val batchSize: Long?,
    val batchUploadFrequency: Long?,
)

class ConfigTelemetry(val configuration: TelemetryConfiguration)

/** A telemetry configuration event. */
class ConfigEvent(
    val dd: Any?,
    val date: Long,
    val source: ConfigSource,
    val version: String,
    val application: ConfigApplication?,
    val session: ConfigSession?,
    val view: ConfigView?,
    val action: ConfigAction?,
    val telemetry: ConfigTelemetry,
)
