package ndk

import com.datadog.android.rum.model.ViewEvent
import events.RawViewEvent
import feature.FeatureScope
import storage.DataWriter

/** Reads back what an NDK crash report holds. */
interface NdkCrashHandler {
    val viewEventDeserializer: ViewEventDeserializer
}

/** Reads a stored view event back. */
fun interface ViewEventDeserializer {
    fun deserialize(event: RawViewEvent): Any?
}

/** Reads the view event of an NDK crash back with the RUM model's own JSON reader; null where the text is no view event. */
class NdkCrashResolver : NdkCrashHandler {
    override val viewEventDeserializer: ViewEventDeserializer = ViewEventDeserializer { raw ->
        try {
            ViewEvent.fromJson(raw.json)
        } catch (e: RuntimeException) {
            null
        }
    }
}

/** The RUM error an NDK crash becomes: its message, when it happened, its stack trace and signal, the view it happened in, and when it was reported. */
data class NdkCrashError(
    val message: String,
    val timestamp: Long,
    val stacktrace: String,
    val signalName: String,
    val lastViewEvent: ViewEvent,
    val reportedAt: Long,
)

/** Writes an NDK crash as a RUM error through [writer], in the context of the RUM feature. */
class NdkCrashEventWriter(
    private val resolver: NdkCrashHandler,
    private val message: String,
    private val timestamp: Long,
    private val stacktrace: String,
    private val signalName: String,
    private val lastViewEvent: ViewEvent,
    private val writer: DataWriter,
    private val reportedAt: Long,
) : (FeatureScope) -> Unit {
    override fun invoke(feature: FeatureScope) {
        writer.write(NdkCrashError(message, timestamp, stacktrace, signalName, lastViewEvent, reportedAt))
    }
}
