package appliance.oven

import market.Market
import app.appliance17.ControlCommand

/**
 * Helpers for the default program commands of an oven cavity.
 */
object ProgramInfoFactory {
    /**
     * Builds the default program, temperature, duration and food probe commands for the given cavity.
     */
    fun buildCookingFields(
        cavity: CavityPosition,
        isFahrenheit: Boolean,
    ): List<ControlCommand> =
        listOf(
            ControlCommand(
                ProgramField.PROGRAM.formatForCavity(cavity),
                OvenProgram.UNKNOWN.name,
            ),
            ControlCommand(
                if (isFahrenheit) {
                    // Fahrenheit and Celsius use separate field keys, so only the unit in use gets
                    // a target.
                    ProgramField.TARGET_TEMPERATURE_F.formatForCavity(cavity)
                } else {
                    ProgramField.TARGET_TEMPERATURE_C.formatForCavity(cavity)
                },
                0,
            ),
            ControlCommand(
                ProgramField.TARGET_DURATION.formatForCavity(cavity),
                0,
            ),
            ControlCommand(
                if (isFahrenheit) {
                    // The food probe target starts at -1 rather than 0, matching
                    // FOOD_SENSOR_NO_TARGET_TEMPERATURE.
                    ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_F.formatForCavity(cavity)
                } else {
                    ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_C.formatForCavity(cavity)
                },
                -1,
            ),
        )

    /**
     * Returns 0 for the US market and -1 for any other market.
     */
    fun indexOfMarket(market: Market): Int =
        when (market) {
            // Every market other than US maps to -1, so callers must treat -1 as no index.
            Market.US -> 0
            else -> -1
        }
}
