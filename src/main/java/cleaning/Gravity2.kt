package cleaning

import app.appliance.model.ApplianceType

/**
 * Suction power of a robot vacuum. [value] is the text the robot reports and the id of the
 * option that picks it.
 */
enum class Gravity2(private val value: String?) {
    NotSet(null),
    Quiet("quiet"),
    Smart("smart"),
    Power("power"),
    Max("max");

    fun value(): String? = value

    /** Value of the suction in a command to a robot of [type]; Midas and Gordias take upper case. */
    fun apiValue(type: ApplianceType): String? = when (type) {
        ApplianceType.WellbeingMidas, ApplianceType.WellbeingGordias -> value?.uppercase()
        else -> value
    }

    companion object {
        /** The power whose value or name matches [value], ignoring case; NotSet otherwise. */
        fun parse(value: String?): Gravity2 {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull {
                it != NotSet && (it.value.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true))
            } ?: NotSet
        }

        fun fromId(id: String?): Gravity2 = parse(id)
    }
}
