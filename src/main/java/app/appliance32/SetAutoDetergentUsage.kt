package app.appliance32

/**
 * Command requesting automatic or manual detergent usage for one appliance id.
 */
internal data class SetAutoDetergentUsage(
    val applianceId: String,
    val isAuto: Boolean,
) : ApplianceCommand()
