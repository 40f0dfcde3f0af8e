package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

@Serializable
data class SpotCleaningZoneCommand(
    val mapCommand: String,
    val mapId: Int,
    val zoneCount: Int,
    val zoneList: List<VirtualWallDto>
) : SerializerMarker {
    /**
     * Shorthand that fixes the command to "setZone" and zoneCount to 1, whatever zoneList holds.
     */
    constructor(mapId: Int, zoneList: List<VirtualWallDto>) : this("setZone", mapId, 1, zoneList)

    /**
     * The form app.floorplan.SpotCleaningZoneCommandSerializer builds it in: [seen] has one bit per
     * element read; all four are required, so a value without one fails with MissingFieldException.
     */
    constructor(seen: Int, mapCommand: String?, mapId: Int, zoneCount: Int, zoneList: List<VirtualWallDto>?) : this(
        requireAllSpotZoneElements(seen, mapCommand), mapId, zoneCount, zoneList!!,
    )
}
