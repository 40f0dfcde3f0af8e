package app.dish.fendetor

import app.appliance13.ApplianceModel
import app.common.CommonLambdas
import app.continuation.LoadSettingCoroutine
import app.continuation.SettingsRepository
import app.extensions.mapResult
import app.flow12.FlowMapper2 as FlowMapper
import app.settings.ApplianceSettingFlow
import app.values.SettingValueFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class SaveFendeTorUseCase(
    private val applianceGateway: SettingsRepository
) : FlowMapper<ApplianceModel, Flow<Unit>> {

    /**
     * Emits Unit from the stored settings of the given appliance, not from a tablet counter value;
     * params supply only the id.
     */
    override fun invoke(params: ApplianceModel): Flow<Unit> {
        val applianceId = params.id
        // Follows the stored settings of this appliance and loads them when collection starts.
        val settingsFlow = ApplianceSettingFlow(applianceGateway.configHolder.state.asStateFlow(), applianceId, 0)
        return SettingValueFlow(settingsFlow, 3)
            .onStart(LoadSettingCoroutine(applianceGateway, applianceId, null))
            .distinctUntilChanged()
            .mapResult(CommonLambdas(17))
    }

    /** The FendeTor counter setting of [appliance] as it is stored, loaded when collection starts. */
    fun get(appliance: ApplianceModel): Flow<app.dish.fendetor.model.SettingUpdate?> = settingOf(appliance.id)

    /** The FendeTor counter setting of the appliance whose settings [model] holds. */
    fun getFendeTorValue(model: app.dish.settings.WriteSettingsModel): Flow<app.dish.fendetor.model.SettingUpdate?> =
        settingOf(model.applianceId)

    private fun settingOf(applianceId: String): Flow<app.dish.fendetor.model.SettingUpdate?> =
        ApplianceSettingFlow(applianceGateway.configHolder.state.asStateFlow(), applianceId, 0)
            .onStart(LoadSettingCoroutine(applianceGateway, applianceId, null))
}
