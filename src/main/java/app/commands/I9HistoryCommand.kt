package app.commands

import wellbeing2.WellbeingRvcHistoryZone

/**
 * Asks the store to open one past cleaning of a Pure i9 robot: the robot, the map it cleaned
 * (id and serial number), the cleaning session and the zones it cleaned.
 */
data class I9HistoryCommand(
    val applianceId: String?,
    val mapId: String?,
    val mapSerialNumber: Int?,
    val sessionId: Long,
    val zones: List<WellbeingRvcHistoryZone>,
)
