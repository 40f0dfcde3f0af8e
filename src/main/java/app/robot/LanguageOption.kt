package app.robot

/** A voice language the robot cleaner offers, by its language [code]. */
data class LanguageOption(val code: String)
