package app.ui10

import cleaning.ApplianceWrapper
import maps.MapInfo
import robot.MapCapableDevice

/**
 * The robot [appliance] of the store as the map name screen (MapScreenHelpers.MapRenameScreen)
 * reads it: a [MapCapableDevice] as it is; the store's robot ([ApplianceWrapper], whose own `maps`
 * are its maps list's rows) with its stored maps, each saved, under the name its maps list gives it
 * (the map's id in the screen's route); anything else is no robot with maps (null).
 */
internal fun mapCapable(appliance: Any?): MapCapableDevice? = when (appliance) {
    is MapCapableDevice -> appliance
    is ApplianceWrapper -> object : MapCapableDevice {
        override val id: String = appliance.id
        override val maps: List<MapInfo>? = appliance.maps?.map { MapInfo(id = it.name, name = it.name, isSaved = true) }
    }
    else -> null
}
