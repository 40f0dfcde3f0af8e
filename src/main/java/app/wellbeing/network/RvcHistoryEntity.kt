package app.wellbeing.network

import kotlinx.serialization.Serializable

/**
 * One cleaning session of a robot's history as the appliance cloud sends it (ApplianceApi.fetchHistory),
 * with the fields app.ac.commands.ApplianceController reads, named as it reads them.
 */
@Serializable
data class RvcHistoryEntity(
    val historyId: String,
    val areaOriginal: Double,
    val timeZone: Int,
    val details: RvcHistoryDetailsEntity? = null,
)

/** When a session ran (ISO-8601 times), its pit stops, session, map and zones. */
@Serializable
data class RvcHistoryDetailsEntity(
    val startTime: String? = null,
    val endTime: String? = null,
    val pitstops: Int? = null,
    val sessionId: String = "",
    val mapId: String? = null,
    val zones: List<RvcHistoryZoneEntity?>? = null,
)

/** A zone of a session: its id, its kind (app.cleaning3.CleanLevel's value) and its corners. */
@Serializable
data class RvcHistoryZoneEntity(
    val id: String? = null,
    val type: String? = null,
    val vertices: List<RvcHistoryPointEntity?> = emptyList(),
)

/** A corner of a zone, in map coordinates. */
@Serializable
data class RvcHistoryPointEntity(
    val x: Float,
    val y: Float,
)
