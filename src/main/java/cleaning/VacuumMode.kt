package cleaning

/**
 * The vacuum mode a robot cleaner reports. The program names a mode by its suction power: the robot's
 * suction row reads the mode as a [Gravity2] of the same name (app.cleaning.ui suctionLevel), and a
 * suction pick becomes the mode of its name (app.appliance32 withSetting); so the modes are those powers.
 * [from] matches a reported name against the constants.
 */
enum class VacuumMode {
    NotSet,
    Quiet,
    Smart,
    Power,
    Max;

    companion object {
        /** The mode whose name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): VacuumMode {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull { it != NotSet && it.name.equals(wanted, ignoreCase = true) } ?: NotSet
        }
    }
}
