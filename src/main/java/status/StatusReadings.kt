package status

/** The set temperature an appliance's status line shows: [degrees], or null while none is set. */
data class StatusTemperature(val degrees: Int? = null) {
    fun value(): Int? = degrees
}

/** The program an appliance's status line shows: the name of its icon, or null while none runs. */
data class StatusProgram(val icon: String? = null) {
    fun iconName(): String? = icon
}
