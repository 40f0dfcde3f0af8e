package firmware

import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.core2.ApplicationDependencies
import app.core2.StartOTA
import app.core2.StartOtaCoroutine
import app.ota.OtaInfoFetcher
import app.ota.OtaStarted
import app.account2.GetFirmwareUpdates
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import continuation2.ProvisioningStep
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import otastatus.OtaState
import org.koin.core.context.GlobalContext

/**
 * The store's middleware of the appliances' firmware updates: once the appliance list is loaded
 * (its loader then asks for the firmware updates, [GetFirmwareUpdates]) the firmware feature manager asks the OTA service which appliances have an update
 * ([FirmwareFeatureManager.load]); [StartOTA] (the what's-new screen's update button) runs the tree's
 * start step (app.core2.StartOtaCoroutine: the appliance's start command through the cloud), and its
 * answer [OtaStarted] marks the appliance's update as started ([OtaState.FW_DOWNLOAD_START]); a refused
 * start ([ProvisioningStep]) reports the update as failed ([OtaState.UPDATE_ERROR]).
 */
class FirmwareUpdatesMiddleware(
    private val manager: FirmwareFeatureManager,
    private val client: AuthApiClient,
    private val auth: AuthRepository,
) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? = when (action) {
        is GetFirmwareUpdates -> flow<Any?> {
            val ids = (state as? AppState)?.coreState?.applianceListState?.appliances.orEmpty().map { it.id }
            manager.load(OtaInfoFetcher(client), auth.getAccessToken(), ids)
        }
        is StartOTA -> flow<Any?> {
            // What the start step emits as an effect: ProvisioningStep when the cloud refused the command.
            val effects = MutableSharedFlow<Any?>(replay = 1)
            StartOtaCoroutine(GlobalContext.get().get<ApplicationDependencies>(), action, effects).invoke(this)
            if (effects.replayCache.any { it === ProvisioningStep }) manager.report(action.applianceId, OtaState.UPDATE_ERROR)
        }
        is OtaStarted -> flow<Any?> { manager.report(action.applianceId, OtaState.FW_DOWNLOAD_START) }
        else -> emptyFlow<Any?>()
    }
}
