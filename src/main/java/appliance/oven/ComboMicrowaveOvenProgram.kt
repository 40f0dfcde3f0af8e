/*
 * Data class carrying a single name string, implementing VolumeUnit.
 */
package appliance.oven

data class ComboMicrowaveOvenProgram(
    override val name: String,
) : VolumeUnit
