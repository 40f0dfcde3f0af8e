/*
 * Maps each setup action to the flow that reacts to it. Sending an update looks up the appliance
 * and asks for firmware versions, a download waits and then yields ReadyAction, a delayed sync
 * times out, a connection change may finish the update, and a firmware-versions OCP response loads
 * the bundled firmware. A firmware failure gets an empty flow, and every other action goes to the
 * base class.
 */
package app.dispatch5

import app.flow.CommandChannel
import app.flow.EmptyFlow
import app.flow.Flow
import app.network.ConnectionStateChanged as ConnectionAction
import app.appliance22.ApplianceSetupFlow3 as ApplianceSetupFlow
import app.zallemex.SuspendDispatcher
import app.connectivity.ProvisioningRepository
import kotlinx.coroutines.delay
import app.screens2.LazyFactory
import app.setup2.ApplianceState
import app.setup2.DelayedSyncAction
import app.setup2.DownloadUpdateAction
import app.setup2.OcpNiuRequestEvent
import app.setup2.ReadyAction
import app.setup2.SendingUpdateAction
import app.wellbeing.reducer.Action2
import appliance.LazyServiceFactory
import appliance.setup.steps.FirmwareUpdateFailed
import app.util.LazyMode
import app.ocp.CallType

class ProductSetupHandler : ApplianceSetupFlow() {

    /**
     * Synchronized lazy repository, read by FirmwareAssetLoader on a successful firmware-versions
     * response.
     */
    val assetsLazy: Lazy<ProvisioningRepository> =
        LazyFactory.create(LazyMode.SYNCHRONIZED, LazyServiceFactory(this, 27))

    override suspend fun createFlow(action: Action2, channel: CommandChannel, state: ApplianceState): Flow? =
        when (action) {
            is SendingUpdateAction -> SuspendDispatcher(IdentifierLookupCoroutine(state))
            is DownloadUpdateAction -> {
                // The delay runs inside createFlow itself, so the caller is suspended for five
                // seconds before any flow is returned.
                delay(5000L)
                // ReadyAction is what ProductSetupReducer turns back into the no-alert state.
                SuspendDispatcher(6, ReadyAction)
            }
            is DelayedSyncAction -> SuspendDispatcher(DelayedSyncCoroutine())
            is FirmwareUpdateFailed -> EmptyFlow
            is ConnectionAction -> SuspendDispatcher(SyncRequestCoroutine(action, state))
            is OcpNiuRequestEvent -> when (action.callType) {
                // Other OCP call types fall through to the base handler.
                CallType.DELTA_NIU_FIRMWARE_VERSIONS -> SuspendDispatcher(FirmwareAssetLoader(action, this))
                else -> super.createFlow(action, channel, state)
            }
            else -> super.createFlow(action, channel, state)
        }
}
