package app.ac.state

/**
 * Whether an air conditioner runs, as its applianceState reports it. NotSet stands for a state not
 * reported yet; the wire value of each entry is its name.
 */
enum class AcPower {
    On,
    Off,
    NotSet;

    fun isOn(): Boolean = this == On

    fun isOff(): Boolean = this == Off

    /** The applianceState values that mean this power, as the capabilities' triggers name them. */
    fun applianceStates(): List<String> = if (this == NotSet) emptyList() else listOf(name)

    companion object {
        fun fromString(value: String?): AcPower =
            entries.firstOrNull { it != NotSet && it.name.equals(value?.trim(), ignoreCase = true) } ?: NotSet
    }
}
