package maps

import mapselection.MapSelection
import robots.RobotVacuumState

/** The robot map screen. */
object MapScreenModel {
    /** The map of [robot] that is selected: the first of its maps, where it has any. */
    fun selectedMap(robot: RobotVacuumState): MapSelection? =
        robot.mapInfo?.maps?.firstOrNull()?.let { MapSelection(0, it.toString()) }
}
