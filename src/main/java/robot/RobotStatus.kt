package robot

import cleaning.DesiredSelfClean

/** Whether a robot is busy, and what its station is doing. */
data class RobotStatus(private val busy: Boolean, private val mode: DesiredSelfClean) {
    fun isBusy(): Boolean = busy

    fun mode(): DesiredSelfClean = mode
}
