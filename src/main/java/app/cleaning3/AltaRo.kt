/*
 * Holds one cleaning-session record. Its scalar fields are nullable, while action, message type,
 * completion and both zone lists must always be present.
 */
package app.cleaning3

/**
 * Zone lists are typed List<Any?>, so callers must cast their elements themselves.
 */
data class AltaRo(
   val id: String?,
   val sessionId: Long?,
   val action: CleaningAction,
   val lastUpdate: String?,
   val startTime: String?,
   val eventTime: String?,
   val pitstopDuration: Long?,
   val cleaningDuration: Long?,
   val areaCovered: Double?,
   val isTimeReliable: Boolean?,
   val messageType: CleaningMessageType,
   val completion: CleaningCompletion,
   val pitstopCount: Int?,
   val persistentMapId: String?,
   val persistentMapSN: Int?,
   val zoneStatus: List<Any?>,
   val zones: List<Any?>,
)
