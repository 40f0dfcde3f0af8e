package screens

/** A cleaning command sent to robot [deviceId]: the screen's [action] and the robot [command]. */
data class CommandEvent(val deviceId: String, val action: Any, val command: Any)
