package wellbeing

/**
 * A robot cleaner's mode as it reports it; the ones here are the error modes the program checks
 * (see VacuumStatusHelper.getAvailability).
 */
enum class ApplianceMode {
    CanNotFindCharger,
    StandbyTimeout,
    PowerOffLowBattery,
    BatteryNotChargedEnough,
    BatteryLowPercentage,
    DustbinNotInPlace;

    /** The mode's number code (placeholder: its position in this list), as ApplianceModeFinder looks it up. */
    fun getId(): Int = ordinal

    /** The mode's reported name (its name here), as ApplianceModeFinder looks it up. */
    fun getName(): String? = name

    companion object {
        /**
         * The commands a robot in clean error [error] offers. No file pairs errors with commands, and
         * no error's name matches a command's, so none is offered.
         */
        fun getCleanErrorCommands(error: ApplianceMode?): List<Command> = emptyList()

        /** The mode whose name matches [name], ignoring case; null when none does. */
        fun findByName(name: String?): ApplianceMode? {
            val wanted = name?.trim() ?: return null
            return entries.firstOrNull { it.name.equals(wanted, ignoreCase = true) }
        }
    }
}
