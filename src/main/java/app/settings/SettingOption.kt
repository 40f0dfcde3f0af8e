package app.settings

/** A setting of a program that the user picks a value for; [key] names it (and its label). */
data class SettingOption(val key: String)
