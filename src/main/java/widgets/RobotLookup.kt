package widgets

import robot.RobotDevice

/** Resolves the robot a device stands for. */
object RobotLookup {
    fun resolve(device: RobotDevice): ResolvedRobot = ResolvedRobot(device)
}

/** A device with the robot it resolved to. */
data class ResolvedRobot(val robot: RobotDevice)
