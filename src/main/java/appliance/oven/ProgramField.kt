package appliance.oven

import app.ui11.snakeToCamelCase

/**
 * Represents a specific configurable parameter or mode state inside the cooking program.
 */
enum class ProgramField {
    PROGRAM,
    TARGET_TEMPERATURE_C,
    TARGET_TEMPERATURE_F,
    TARGET_FOOD_PROBE_TEMPERATURE_C,
    TARGET_FOOD_PROBE_TEMPERATURE_F,
    TARGET_DURATION,
    TARGET_MICROWAVE_POWER,
    WATER_HARDNESS,
    DISPLAY_LIGHT,
    REMINDER_TIME,
    START_TIME,
    EXECUTE_COMMAND,
    START,
    STOPRESET,
    CAVITY_LIGHT,
    WEIGHT_AUTOMATIC,
    UNKNOWN,
    ;

    /**
     * Builds this field's key for the given [cavity]; cavities other than SINGLE
     * are prefixed with the cavity label.
     */
    fun formatForCavity(cavity: CavityPosition): String =
        when (cavity) {
            // The enum name is converted from snake case to camel case, e.g. TARGET_DURATION for a
            // single cavity.
            CavityPosition.SINGLE -> this.toString().snakeToCamelCase()

            else -> "${cavity.getLabel()}/${formatForCavity(CavityPosition.SINGLE)}"
        }

    /** This field's command key for [cavity]; the same as [formatForCavity]. */
    fun keyFor(cavity: CavityPosition): String = formatForCavity(cavity)

    /**
     * The probe target value -1 marks that no food probe target temperature is set.
     */
    companion object {
        const val FOOD_SENSOR_NO_TARGET_TEMPERATURE = -1

        private const val FOOD_SENSOR_NO_TARGET_TEMPERATURE_NA = 0
    }
}
