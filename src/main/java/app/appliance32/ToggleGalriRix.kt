/*
 * Command pairing an overridden appliance id with a GalriRixType and an OnOffState.
 */
package app.appliance32

import aircon.GalriRixType
import settings.OnOffState

data class ToggleGalriRix(
    override val applianceId: String,
    val type: GalriRixType,
    val value: OnOffState,
) : ApplianceIdCommand()
