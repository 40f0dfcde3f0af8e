package app.rvc

import app.wellbeing.RobotError

/**
 * A robot vacuum of the newer models (Standard, Advanced, Premium) as its home card reads it: its
 * single [error], its [lastSummary], the area cleaned so far, its cleaning mode, its [settings] and
 * its [dock] (Premium only).
 */
interface ModernRobot {
    val error: RobotError?
    val lastSummary: CleaningSummary?
    val cleanedArea: Double?
    val cleaningMode: String?
    val settings: RobotSettings?
    val dock: RobotDock?
}

/** The last cleaning of a robot: when it ended (epoch seconds) and the area it cleaned. */
data class CleaningSummary(val endTime: Long?, val area: Number?)

/** The robot settings its card reads. */
data class RobotSettings(val doNotDisturb: Boolean?)

/** A robot's dock: whether the robot is in it, and the dock's reported state. */
data class RobotDock(val isDocked: Boolean?, val dockState: String?)
