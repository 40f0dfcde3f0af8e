package app.wellbeing

import app.rvc.CleaningSummary

/** The classic robot vacuum: it reports a list of [errors], its [lastSession] and its live [status]. */
abstract class ClassicRobot : RobotVacuum() {
    abstract val errors: List<RobotError>?
    abstract val lastSession: CleaningSummary?
    abstract val status: ClassicRobotStatus?
}

/** The live status of a classic robot: the area cleaned so far in the running session. */
data class ClassicRobotStatus(val cleanedArea: Double?)
