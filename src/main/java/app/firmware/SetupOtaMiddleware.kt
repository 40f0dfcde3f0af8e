package app.firmware

import app.care.debugmenu.AppState
import app.dispatch5.FirmwareAssetLoader
import app.dispatch5.ProductSetupHandler2
import app.ocp.CallType
import app.ota.SetupOtaAction
import app.pairing.PairingProcessor
import app.setup2.OcpNiuRequestEvent
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The store's middleware (base/StartModules.kt) of an appliance's firmware update during the setup:
 * each step of the update ([SetupOtaAction]) runs [OtaUpdateHandler] over the provisioning state; the
 * appliance's answer to the firmware versions call (an [OcpNiuRequestEvent] of
 * CallType.DELTA_NIU_FIRMWARE_VERSIONS) loads the bundled firmware image ([FirmwareAssetLoader]), as
 * the setup's handler app/dispatch5/ProductSetupHandler.kt does (it stays out).
 */
class SetupOtaMiddleware(
    private val pairing: PairingProcessor = PairingProcessor(0),
    private val assets: ProductSetupHandler2 = ProductSetupHandler2(),
) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        return when {
            action is SetupOtaAction -> {
                val step = OtaUpdateHandler(action, pairing, appState.provisioningState)
                flow<Any?> { step(this) }
            }
            action is OcpNiuRequestEvent && action.callType == CallType.DELTA_NIU_FIRMWARE_VERSIONS -> {
                val loader = FirmwareAssetLoader(action, assets)
                flow<Any?> { loader(this) }
            }
            else -> emptyFlow<Any?>()
        }
    }
}
