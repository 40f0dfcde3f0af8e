package app.robot.ui

import app.api.TextKey
import app.api.textKey
import cleaning.ApplianceWrapper
import cleaning.SelfCleanState
import cleaning.Spacing

/**
 * What the robot's station is doing: its self-clean [state] (null when the robot has no station
 * or does not say).
 */
class StationInfo(val state: SelfCleanState?) {
    /**
     * The text key of the station's status line while it acts on the mop (washing or drying): the
     * phase's name; null when the station reports no phase.
     */
    fun statusMessage(): TextKey? = state?.stationStatus?.takeIf { it != Spacing.NotSet }?.let { textKey(it.name) }
}

/** The station of [robot]. */
fun stationInfo(robot: ApplianceWrapper): StationInfo = StationInfo(robot.selfCleanState)
