/*
 * Shows a step's target temperature by filling the Temp_DegreesOnly template with the degree
 * value.
 */
package appliance.oven

import app.api.Keys
import app.connectivity2.LabelResolver

data class StepTemperature(
    override val icon: String,
    override val command: ProgramField,
    val degrees: Int,
) : ApplianceDisplay {
    /**
     * For example, StepTemperature(180) gets icon iconTemperature and field TARGET_TEMPERATURE_C,
     * and its text is the template filled with "180".
     */
    constructor(degrees: Int) : this("iconTemperature", ProgramField.TARGET_TEMPERATURE_C, degrees)

    override fun formatText(
        resolver: LabelResolver,
        context: Boolean,
    ): String = resolver.getFormattedString(
        Keys.keyOf("Temp_DegreesOnly"),
        degrees.toString(),
    )
}
