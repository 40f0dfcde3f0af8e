/*
 * Appliance command that pairs the appliance id with an on/off turbo state and a progress mapper.
 */
package app.appliance32

import settings.OnOffState as TurboMode
import app.payments.ops.ProgramStateMapper

data class UpdateTurboCommand(
    override val applianceId: String,
    val turbo: TurboMode,
    val progress: ProgramStateMapper
) : ApplianceIdCommand()
