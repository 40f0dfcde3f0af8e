package mappers

import app.cleaning3.AltaRo
import app.cleaning3.CleaningAction
import app.cleaning3.CleaningCompletion
import app.cleaning3.CleaningMessageType
import wellbeing2.WellbeingRvcHistorySessionEntity

/** The robot's cleaning sessions as the cloud sends them, turned into the app's [AltaRo]. */
object CleaningSessionMapper {
    /**
     * The session [entity] as an [AltaRo]: its values as they come (the times as text, the area as
     * a Double); its completion by name, Unknown where none matches. The action and message type
     * are kept as the app's types of those names, which hold no value. Null for no session.
     */
    fun toAltaRo(entity: WellbeingRvcHistorySessionEntity?): AltaRo? {
        if (entity == null) return null
        return AltaRo(
            id = entity.id,
            sessionId = entity.sessionId?.toLong(),
            action = CleaningAction(),
            lastUpdate = entity.lastUpdate.toString(),
            startTime = entity.startTime.toString(),
            eventTime = entity.eventTime.toString(),
            pitstopDuration = entity.pitstopDuration,
            cleaningDuration = entity.cleaningDuration,
            areaCovered = entity.areaCovered?.toDouble(),
            isTimeReliable = entity.isTimeReliable,
            messageType = CleaningMessageType(),
            completion = CleaningCompletion.entries.firstOrNull { it.name.equals(entity.completion, ignoreCase = true) }
                ?: CleaningCompletion.Unknown,
            pitstopCount = entity.pitstopCount,
            persistentMapId = entity.persistentMapId,
            persistentMapSN = entity.persistentMapSN,
            zoneStatus = entity.zoneStatus.orEmpty(),
            zones = entity.zones.orEmpty(),
        )
    }
}
