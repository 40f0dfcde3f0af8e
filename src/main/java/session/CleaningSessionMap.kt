package session

import app.map.pose.WallKey
import walls.WallSegment

/** The map a cleaning session reports: its wall crumbs, their transforms and the charger's pose. */
data class CleaningSessionMap(
    val walls: List<WallSegment>,
    val wallKeys: List<WallKey>,
    val chargerKey: WallKey?,
)
