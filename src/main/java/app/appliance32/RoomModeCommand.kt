package app.appliance32

/**
 * Sets the mop wash mode of the robot [applianceId] to washing after every room (the robot
 * middleware's SetRoomModeCoroutine sends it as a cleaning preference).
 */
data class RoomModeCommand(val applianceId: String) : ApplianceCommand()
