package app.provisioning4

import app.provisioning5.ProvisioningCoordinator
import app.setup2.ApplianceState
import app.setup2.PermissionChanged
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * The setup's permission handler as app.appliance4.ActionHandler routes permission actions to it: the flow of a
 * permission action is what [collectPermissionState] emits for it, with [ApplianceRemoval] (the permission steps:
 * handlePermissionRequest and the request store) doing the work.
 */
class PermissionHandler : ProvisioningCoordinator() {

    private val permissionSteps by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApplianceRemoval() }

    override suspend fun createFlow(
        input: Action2,
        channel: MutableSharedFlow<Any?>,
        setup: ApplianceState,
    ): Flow<Action2> = flow {
        collectPermissionState(input, permissionSteps, setup, this)
    }

    companion object {
        /** The permission-request step of [owner] in the static form the Java continuation (PermissionStateContinuation) calls; nothing to do without its values. */
        @JvmStatic
        suspend fun handlePermissionRequest(
            owner: PermissionHandler,
            uiStateFlow: FlowCollector<Action2>?,
            newPermissions: PermissionChanged?,
            currentState: ApplianceState?,
        ) {
            if (uiStateFlow == null || newPermissions == null || currentState == null) return
            owner.permissionSteps.handlePermissionRequest(uiStateFlow, newPermissions, currentState)
        }

        /** The timestamped scan start of [owner] (BLEScanStarted with the current epoch second) in the static form PermissionCheckContinuation calls. */
        @JvmStatic
        suspend fun sendTimestamp(owner: PermissionHandler, collector: FlowCollector<Action2>?, state: ApplianceState?) {
            if (collector == null || state == null) return
            owner.permissionSteps.startBleScan(collector, state)
        }
    }
}
