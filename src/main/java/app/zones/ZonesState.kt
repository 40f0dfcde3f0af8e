package app.zones

import app.zones.model.ZoneShape

/**
 * The zone screens' state: the robot's [connection], how the zone sheet lays out its zones
 * ([layout]), the shape being drawn ([editedShape]), whether a zone command is running ([isBusy])
 * and whether the map takes another zone ([canAddZone]).
 */
data class ZonesState(
    val connection: ZonesConnection = ZonesConnection(),
    val layout: ZoneSheetLayout = ZoneSheetLayout.List,
    val editedShape: ZoneShape? = null,
    val isBusy: Boolean = false,
    val canAddZone: Boolean = true,
)

/** Whether the robot cleaner of the zone screens is [connected]. */
data class ZonesConnection(val connected: Boolean = false)

/** How the zone sheet shows the map's zones: as a list, or only the zone open in it. */
enum class ZoneSheetLayout {
    List,
    Details,
}
