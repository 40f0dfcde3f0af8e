package app.robot.model

/** A robot cleaner as its language setting reads it: its [id] and the voice [language] it speaks. */
interface RobotAppliance {
    val id: String
    val language: String
}
