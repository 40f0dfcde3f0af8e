package app.learning.suggestion

import app.appliance13.ApplianceModel
import app.feed.model.VelriBexDynamicActions
import app.feed.model.VelriBexRecommendedSetting
import app.state.CoreState
import app.velribex.usecases.SendDefaultProgramSettingParams
import app.websocket.ApplianceListState
import capability.ApplianceCode
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.LMDefaultProgramSettingsUseCase

/** The store's appliance list, under the name the suggestion handler looks appliances up in. */
internal val CoreState.commandSource: ApplianceListState
    get() = applianceListState

/** Saves the suggested settings as the appliance's default program settings. */
internal suspend fun LMDefaultProgramSettingsUseCase.saveDefaultProgramSettings(params: SendDefaultProgramSettingParams) =
    applyDefaultProgramSettings(params)

/**
 * The parameters to save [recommendedSettings] as [appliance]'s defaults: each setting that has
 * a value, keyed by its action's name.
 */
internal fun SendDefaultProgramSettingParams(
    appliance: ApplianceModel,
    recommendedSettings: Map<VelriBexDynamicActions, VelriBexRecommendedSetting?>?,
): SendDefaultProgramSettingParams = SendDefaultProgramSettingParams(
    recommendedSettings.orEmpty().entries
        .mapNotNull { (action, setting) -> setting?.let { action.toString() to (it as Any) } }
        .toMap(),
    appliance,
)

/** The suggested setting of the action named [key]; null when there is none. */
internal operator fun Map<VelriBexDynamicActions, VelriBexRecommendedSetting?>.get(key: String): VelriBexRecommendedSetting? =
    entries.firstOrNull { it.key.toString() == key }?.value

/** What the suggestion handler reads of an appliance's programs (see [ApplianceProgramCatalog]). */
internal class ApplianceDescriptor(private val appliance: ApplianceModel) {
    fun capabilities(): ApplianceDescriptor = this
    fun programs(): ApplianceProgramCatalog = ApplianceProgramCatalog(appliance)
}

/** A program of an appliance by its [name]. */
internal data class ApplianceProgramEntry(val name: String)

/**
 * The programs of an appliance, looked up by their code: a program is named by its code (the
 * appliance's model gives no other name); an empty code names none.
 */
internal class ApplianceProgramCatalog(private val appliance: ApplianceModel) {
    fun find(code: ApplianceCode, cavity: Any?): ApplianceProgramEntry? =
        code.value.takeIf { it.isNotEmpty() }?.let { ApplianceProgramEntry(it) }
}

/** The appliance's program data, as the suggestion handler reads it. */
internal fun ApplianceModel.descriptor(): ApplianceDescriptor = ApplianceDescriptor(this)
