/*
 * Command pairing an overridden appliance id with an OnOffState value.
 */
package app.appliance32

import settings.OnOffState

data class ToggleSelfDry(
    override val applianceId: String,
    val selfDry: OnOffState,
) : ApplianceIdCommand()
