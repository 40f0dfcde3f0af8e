package app.settings

/** A setting of a program that the user picks a value for; [key] names it (and its label), [value] is the value picked (null: none yet). */
data class SettingOption(val key: String, val value: Any? = null) {
    /** The same setting with [value] picked. */
    fun withValue(value: Any?): SettingOption = copy(value = value)
}
