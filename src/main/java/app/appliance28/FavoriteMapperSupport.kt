package app.appliance28

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.settings.ApplianceSetting
import app.appliance.settings.UserSelection
import app.appliance13.ApplianceModel
import app.evlator.ApplianceComponentFilter
import app.favorite.Favorite
import app.hood.ProgramIconMapper
import app.reducers.ApplianceOptionsMapper
import app.sensor.CookingRepository
import app.support.Success
import app.websocket.ApplianceListState
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import repository.AssistedCookingRepository

// The calls of the favorite mappers in the form they make them, each handed on to the member of
// the class that does the work.

/**
 * The setting rows of a care appliance's favorite: one per summary row of its selected options
 * ([ApplianceOptionsMapper.selectionSummaries] for the appliance [applianceId]).
 */
fun ApplianceOptionsMapper.buildProgramOptions(applianceId: String, selections: List<UserSelection>): List<ApplianceSetting> =
    selectionSummaries(applianceId, selections).map { summary ->
        ApplianceSetting(summary.icon, summary.title, summary.key, summary.value, summary.description ?: "")
    }

/** The appliance [applianceId] of the list ([ApplianceListState.findAppliance]); null when absent. */
fun ApplianceListState.findById(applianceId: String): Appliance? = findAppliance(applianceId)

/** Whether the checker handles [appliance] ([ApplianceComponentFilter.isSupported]). */
fun ApplianceComponentFilter.applies(appliance: ApplianceModel): Boolean = isSupported(appliance as? Appliance)

/** [ApplianceComponentFilter.describeComponents] for an appliance held as an [ApplianceModel]. */
suspend fun ApplianceComponentFilter.describeComponents(appliance: ApplianceModel?, favorite: Favorite): String =
    describeComponents(appliance as? Appliance, favorite)

/** The oven's steam type label ([CalneTec.ovenType]). */
val CalneTec.steamLabel: String get() = ovenType

/** The icon of the program [programName] ([ProgramIconMapper.iconForProgram]). */
fun ProgramIconMapper.resolveDeviceName(programName: String): String = iconForProgram(programName)

/** The programs this one groups ([CavityUnknownKind.subPrograms]). */
val CavityUnknownKind.programs: List<CavityUnknownKind> get() = subPrograms()

/**
 * The name of the assisted program [programName] of appliance [applianceId]: the title of its node
 * in the program tree; the program's code when the tree gives none. [position] is the cavity the
 * name is for (the tree is one per appliance).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun CookingRepository.getGratinName(applianceId: String, programName: String, position: CavityPosition): String {
    val title = AssistedCookingRepository().fetchNodeTitle(applianceId, programName)
    return if (title is Success && title.data.isNotEmpty()) title.data else programName
}
