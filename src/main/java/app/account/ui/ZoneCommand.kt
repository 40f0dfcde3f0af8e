package app.account.ui

/**
 * Asks for the zone at [index] of the robot [robotId] (SwitchCallback dispatches it), with the zone's
 * data where the caller has it ([zone]), and [onResult] to be told the outcome.
 */
data class ZoneCommand(
    val robotId: String,
    val index: Int,
    val zone: Any?,
    val onResult: (Any?) -> Unit,
)
