package wellbeing2

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * One cleaning session in a robot cleaner's history as the cloud sends it: when it was last
 * updated, started and its latest event, its duration, pit stops and area, how it ended
 * ([completion], [messageType], the robot's error codes), the map it ran on and the status of each
 * zone it cleaned. RvcHistorySessionEntitySerializer reads and writes it; the three times are
 * required, the rest optional.
 */
@Serializable(with = RvcHistorySessionEntitySerializer::class)
data class WellbeingRvcHistorySessionEntity(
    val id: String? = null,
    val sessionId: Int? = null,
    val action: String? = null,
    val lastUpdate: LocalDateTime,
    val startTime: LocalDateTime,
    val eventTime: LocalDateTime,
    val pitstopDuration: Long? = null,
    val areaCovered: Float? = 0f,
    val cleaningDuration: Long? = 0L,
    val pitstopCount: Int? = 0,
    val isTimeReliable: Boolean = false,
    val messageType: String? = null,
    val robotUserError: Int? = null,
    val robotInternalError: Int? = null,
    val completion: String? = null,
    val persistentMapId: String? = null,
    val persistentMapSN: Int? = null,
    val zoneStatus: List<WellbeingRvcHistoryZoneStatus>? = null,
    val zones: List<WellbeingRvcHistoryZone>? = null,
) {
    /**
     * The form the serializer builds it in: bit i of [seen] is set when element i was in the
     * input; an optional element that was not takes its default, a missing time is an error.
     */
    constructor(
        seen: Int,
        id: String?,
        sessionId: Int?,
        action: String?,
        lastUpdate: LocalDateTime?,
        startTime: LocalDateTime?,
        eventTime: LocalDateTime?,
        pitstopDuration: Long?,
        areaCovered: Float?,
        cleaningDuration: Long?,
        pitstopCount: Int?,
        isTimeReliable: Boolean,
        messageType: String?,
        robotUserError: Int?,
        robotInternalError: Int?,
        completion: String?,
        persistentMapId: String?,
        persistentMapSN: Int?,
        zoneStatus: List<*>?,
        zones: List<*>?,
    ) : this(
        id = id,
        sessionId = sessionId,
        action = action,
        lastUpdate = lastUpdate ?: throw SerializationException("Field 'lastUpdate' is required (seen $seen)"),
        startTime = startTime ?: throw SerializationException("Field 'startTime' is required (seen $seen)"),
        eventTime = eventTime ?: throw SerializationException("Field 'eventTime' is required (seen $seen)"),
        pitstopDuration = pitstopDuration,
        areaCovered = if (seen and (1 shl 7) != 0) areaCovered else 0f,
        cleaningDuration = if (seen and (1 shl 8) != 0) cleaningDuration else 0L,
        pitstopCount = if (seen and (1 shl 9) != 0) pitstopCount else 0,
        isTimeReliable = isTimeReliable,
        messageType = messageType,
        robotUserError = robotUserError,
        robotInternalError = robotInternalError,
        completion = completion,
        persistentMapId = persistentMapId,
        persistentMapSN = persistentMapSN,
        zoneStatus = zoneStatus?.filterIsInstance<WellbeingRvcHistoryZoneStatus>(),
        zones = zones?.filterIsInstance<WellbeingRvcHistoryZone>(),
    )

    companion object {
        /** The serializers of the elements, by index: 17 the zone statuses, 18 the zones. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any>> = buildChildSerializers()
    }
}

/**
 * Built in a function of its own: the same Array(19) { } lambda written in the companion's
 * initializer compiled, with the serialization plugin, into a class initializer that the JVM's
 * verifier rejects (VerifyError), so the entity could not be loaded.
 */
@Suppress("UNCHECKED_CAST")
private fun buildChildSerializers(): Array<KSerializer<Any>> = Array(19) { index ->
    when (index) {
        18 -> ListSerializer(WellbeingRvcHistoryZone.serializer())
        else -> ListSerializer(WellbeingRvcHistoryZoneStatus.serializer())
    } as KSerializer<Any>
}
