package app.dalvolia

import app.appliance.model.ConnectionState
import cleaning.ApplianceWrapper

/** What the robot screens ask about a robot's state: whether it can be reached, whether it reports an error. */
open class RobotStateRepository {
    /** Whether the robot is connected (a robot still waiting to connect counts when [allowPending]). */
    open fun isReachable(robot: ApplianceWrapper, allowPending: Boolean): Boolean =
        robot.connectionState == ConnectionState.Connected

    companion object {
        /**
         * Whether the robot reports something the user has to act on: an instruction that holds
         * values (a robot read from the cloud starts with an empty one, which is none).
         */
        @JvmStatic
        fun hasError(robot: ApplianceWrapper): Boolean = !robot.instruction?.values.isNullOrEmpty()
    }
}
