package logic

import model.RobotState

/** Checks what a robot cleaner can do. */
class CapabilityChecker {
    /** Whether [robot] keeps maps; with [requireKnown], a robot whose capabilities are not known yet does not. */
    fun isSupported(robot: RobotState, requireKnown: Boolean): Boolean =
        robot.capabilities?.isMappingSupported ?: !requireKnown
}
