package preferences

/** One appliance setting: its key and its current value. */
data class Setting(val key: String, val value: String) {
    /** The same setting with [newValue] as its value. */
    fun withValue(newValue: String): Setting = copy(value = newValue)
}
