package app.analytics4

import app.airpurifier.AirPurifierAppliance
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import maps.ZoneMap
import wellbeing.CleaningMode
import wellbeing.ListItemState

/** The zone groups (maps) of the robot's state: its zone items that are maps. */
internal val ListItemState.zoneGroups: List<ZoneMap>
    get() = zoneItems.orEmpty().filterIsInstance<ZoneMap>()

/** The cleaning mode the robot cleans in now (its power mode). */
internal fun RobotStateMapper.getCleaningMode(state: ListItemState): CleaningMode =
    RobotStateMapper.getPowerMode(state)

/** The analytics attributes of an air purifier's place: its location name and area, where it has them. */
internal fun VacuumStatusHelper.toAttributes(appliance: AirPurifierAppliance): Map<String, String> =
    buildMap {
        appliance.locationName?.let { put("Location", it) }
        appliance.locationArea?.let { put("Location_Area", it.value.toString()) }
    }
