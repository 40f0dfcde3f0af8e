package logs

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/** The user a log event is sent for: [id], [name], [email] and further [attributes]. */
data class LogUser(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val attributes: Map<String, Any?> = emptyMap(),
) {
    companion object {
        /** The keys written as the user's own fields, not as extra attributes. */
        val reservedKeys: Set<String> = setOf("id", "name", "email")
    }
}

/** One log event as it is sent to the log intake (the JSON the serializer writes). */
data class LogRecord(
    val status: Status,
    val service: String,
    val message: String,
    val date: String,
    val logger: Logger,
    val internals: Internals,
    val user: LogUser? = null,
    val network: Network? = null,
    val error: Error? = null,
    val tags: String = "",
    val attributes: Map<String, Any?> = emptyMap(),
) {
    /** The event's level, written as its wire value. */
    enum class Status(private val jsonValue: String) {
        CRITICAL("critical"),
        ERROR("error"),
        WARN("warn"),
        INFO("info"),
        DEBUG("debug"),
        TRACE("trace"),
        EMERGENCY("emergency");

        fun toJson(): JsonElement = JsonPrimitive(jsonValue)
    }

    /** The logger that wrote the event. */
    data class Logger(val name: String, val threadName: String? = null, val version: String)

    /** The device the event was written on. */
    data class Device(val architecture: String)

    /** The SDK's own fields of the event. */
    data class Internals(val device: Device)

    /** The mobile carrier of the connection. */
    data class SimCarrier(val id: String? = null, val name: String? = null)

    /** The connection the device had. */
    data class Client(
        val simCarrier: SimCarrier? = null,
        val signalStrength: String? = null,
        val downlinkKbps: String? = null,
        val uplinkKbps: String? = null,
        val connectivity: String,
    )

    data class Network(val client: Client)

    /** The error the event reports. */
    data class Error(val kind: String? = null, val message: String? = null, val stack: String? = null)

    companion object {
        /** The keys written as the event's own fields, not as extra attributes. */
        val reservedKeys: Set<String> = setOf("status", "service", "message", "date", "logger", "_dd", "usr", "network", "error", "ddtags")
    }
}
