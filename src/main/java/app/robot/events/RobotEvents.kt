package app.robot.events

import app.robot.MoppingMode
import app.wellbeing.reducer.Action2
import cleaning.VacuumMode

// The robot settings' events that app.compose4.ViewModelEventCallback hands to the store: the
// robot [robotId] and the value the user chose.

/** The robot's vacuum mode was set (kind 2). */
data class VacuumModeEvent(val robotId: String, val vacuumMode: VacuumMode) : Action2

/** The robot's mopping mode was set (kind 3). */
data class MoppingModeEvent(val robotId: String, val moppingMode: MoppingMode) : Action2

/** A switch of the robot's settings was turned on or off (kind 5). */
data class RobotSwitchEvent(val robotId: String, val enabled: Boolean) : Action2
