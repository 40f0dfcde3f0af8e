package app.status

import app.appliance.model.ConnectionState
import app.wellbeing.RobotVacuum

/** Tells whether a robot vacuum can be reached. */
class RvcAvailability {
    companion object {
        /** Offline while disconnected from the cloud. */
        fun isOffline(robot: RobotVacuum): Boolean = robot.connectionState == ConnectionState.Disconnected
    }
}
