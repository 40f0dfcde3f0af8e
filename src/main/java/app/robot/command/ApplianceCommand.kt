package app.robot.command

/** A command to a robot about one map element (by its [id]). */
data class ApplianceCommand(val id: Int)
