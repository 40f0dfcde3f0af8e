package app.robot

/** The robot's settings the language picker reads: the code of its current language (null when unknown). */
data class RobotState(val languageCode: String?)
