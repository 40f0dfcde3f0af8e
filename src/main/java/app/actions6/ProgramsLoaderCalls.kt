package app.actions6

import app.appliance.model.Appliance
import app.cooking.ProgramRepository
import appliance.oven.CavityPosition
import appliance.programs.Holder
import capability.OvenProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import outcome.Outcome
import util.selectAppliances

// What the programs loader reads of the oven's repositories.

/** The appliance [applianceId] as the app store holds it; null when the store has none. */
internal fun ProgramRepository.getAppliance(applianceId: String): Appliance? =
    selectAppliances(cache.commandScheduler.getState())?.firstOrNull { it.id == applianceId }

/**
 * The programs of the cavity [cavityId] of the oven [applianceId], each time the oven controller's
 * state of the oven changes (the first cavity where the id names none). Nothing without an id.
 */
internal fun Holder.observePrograms(applianceId: String?, cavityId: String?): Flow<List<OvenProgram>> {
    if (applianceId == null) return emptyFlow()
    val position = CavityPosition.fromName(cavityId)
    return flow.observeOvenModel(applianceId, false).mapNotNull { outcome ->
        val oven = (outcome as? Outcome.Success)?.value ?: return@mapNotNull null
        val cavity = oven.cavities.firstOrNull { it.position == position } ?: oven.cavities.firstOrNull()
        cavity?.programs
    }
}
