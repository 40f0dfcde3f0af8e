package app.appliance32

/**
 * Command requesting automatic or manual dust collection for one appliance id.
 */
internal data class SetAutoDustCollection(
    val applianceId: String,
    val isAuto: Boolean,
) : ApplianceCommand()
