package logic

import model.ConnectivityState
import model.RobotMapEntry
import model.RobotState
import wellbeing.EnableState

/** The map screen's rules over a robot cleaner's state. */
object RobotStateRules {
    /** Maps are shown while the robot is reachable and has any. */
    fun isMapAvailable(connectivity: ConnectivityState, maps: List<RobotMapEntry>): Boolean =
        connectivity == ConnectivityState.Available && maps.isNotEmpty()

    /** Whether the robot is still making its map. */
    fun isProcessing(mapProcessing: Boolean): Boolean = mapProcessing

    /** The map items take taps only while the maps are available. */
    fun mapInteraction(connectivity: ConnectivityState, maps: List<RobotMapEntry>): EnableState =
        if (isMapAvailable(connectivity, maps)) EnableState.Enabled else EnableState.Disabled

    /** Whether the robot can be controlled now: enabled while it is reachable and not making a map. */
    fun controlState(robot: RobotState): EnableState =
        if (robot.connectivity == ConnectivityState.Available && !robot.mapProcessing) EnableState.Enabled else EnableState.Disabled
}
