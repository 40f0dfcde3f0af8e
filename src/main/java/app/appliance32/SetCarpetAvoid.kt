package app.appliance32

/**
 * Command carrying the appliance id and whether to avoid carpets.
 */
data class SetCarpetAvoid(
    val applianceId: String,
    val shouldAvoid: Boolean
) : ApplianceCommand()
