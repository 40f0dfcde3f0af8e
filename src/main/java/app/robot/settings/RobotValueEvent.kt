package app.robot.settings

import app.wellbeing.reducer.Action2

/** A value of the robot [robotId]'s settings was set to [value] (app.compose4.ViewModelEventCallback kind 4). */
data class RobotValueEvent(val robotId: String, val value: Int) : Action2
