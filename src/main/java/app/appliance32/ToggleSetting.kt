package app.appliance32

import settings.OnOffState

/**
 * Command switching an on/off setting of this appliance id.
 */
data class ToggleSetting(
    override val applianceId: String,
    val onOff: OnOffState,
) : ApplianceIdCommand()
