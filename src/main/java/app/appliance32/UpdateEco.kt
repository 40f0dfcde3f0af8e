/*
 * Command setting the eco state of an appliance, with a ProgramStateMapper for progress.
 */
package app.appliance32

import app.payments.ops.ProgramStateMapper
import settings.OnOffState

internal data class UpdateEco(
    override val applianceId: String,
    val eco: OnOffState,
    val progress: ProgramStateMapper
) : ApplianceIdCommand()
