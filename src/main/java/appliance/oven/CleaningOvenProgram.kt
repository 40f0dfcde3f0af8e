/*
 * Holds one program name as a data class implementing VolumeUnit.
 */
package appliance.oven

data class CleaningOvenProgram(
    override val name: String,
) : VolumeUnit
