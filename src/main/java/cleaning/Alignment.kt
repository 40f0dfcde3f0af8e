package cleaning

import app.appliance.model.ApplianceType

/**
 * Water level of a robot's mop. [value] is the text the robot reports; NotSet stands for a robot
 * that has not said or does not mop.
 */
enum class Alignment(private val value: String?) {
    NotSet(null),
    Off("off"),
    Low("low"),
    Medium("medium"),
    High("high");

    fun value(): String? = value

    fun key(): String = name

    /**
     * The name of this level's icon, and the key of its label (shown for a robot of the given
     * type): no file gives them, so both are the entry's name (a placeholder).
     */
    fun iconName(): String = name

    @Suppress("UNUSED_PARAMETER")
    fun label(type: ApplianceType, variant: Nothing?): app.api.TextKey = app.api.textKey(name)

    /**
     * Value of the mop level in a command to a robot of [type]. Midas and Gordias take the level
     * in upper case; Off is sent only when [allowOff], as those robots stop mopping by a command
     * of their own.
     */
    fun apiValue(type: ApplianceType, allowOff: Boolean = true): String? = when {
        this == NotSet -> null
        this == Off && !allowOff -> null
        type == ApplianceType.WellbeingMidas || type == ApplianceType.WellbeingGordias -> value?.uppercase()
        else -> value
    }

    companion object {
        /** The level whose value or name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): Alignment {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull {
                it != NotSet && (it.value.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true))
            } ?: NotSet
        }

        fun parse(value: String?): Alignment = from(value)
    }
}
