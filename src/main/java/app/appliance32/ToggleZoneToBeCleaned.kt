package app.appliance32

import app.favorite.Favorite
import appliance.ZoneRvc

/**
 * Zone toggle; favorites defaults to null and selectFavorite defaults to a no-op.
 */
data class ToggleZoneToBeCleaned(
    val applianceId: String,
    val mapId: String?,
    val zoneRvc: ZoneRvc,
    val isSelected: Boolean,
    val favorites: List<Favorite>? = null,
    val selectFavorite: (SelectFavoriteContract) -> Unit = {}
) : ApplianceCommand() {
    /** The robot screens' form: the robot's id and map, the zone, its new state and the favorites. */
    constructor(robotId: String, robotName: String?, zone: ZoneRvc, checked: Boolean, recipients: List<Any?>) :
        this(robotId, robotName, zone, checked, favorites = recipients.filterIsInstance<Favorite>())
}
