package appliance.oven

/**
 * Represents an assisted oven program definition.
 */
data class AssistedOvenProgram(
    override val name: String,
) : VolumeUnit
