/*
 * Handles permission and BLE-scan actions for provisioning. handle wraps collectPermissionState in
 * a cold flow, which routes each action back to this coordinator's suspend methods. Those methods
 * emit follow-up actions into the same collector. The repository, request store and local-network
 * checker are injected lazily through Koin; the store is internal so the collector function can
 * read it.
 */
package app.provisioning4

import app.analytics3.ApplianceRepository
import app.common.canStartBleScan
import app.common.supportsLocalNetworkPermission
import app.permissions.PermissionType
import app.provisioning5.ProvisioningCoordinator
import app.setup.PermissionsScreen
import app.setup2.ApplianceState
import app.setup2.BLEScanStarted
import app.setup2.CheckPermissions
import app.setup2.DurationSpec
import app.setup2.OpenPermissionSettings
import app.setup2.PermissionChanged
import app.setup2.PermissionRequestHandled
import app.setup2.PermissionResult
import app.storage.PermissionRequestStore
import app.sync.PermissionStateSync
import app.ui.ShowSnackbar
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import org.koin.core.component.inject

class ApplianceRemoval : ProvisioningCoordinator() {
    private val applianceRepository: ApplianceRepository by inject()

    internal val permissionRequestStore: PermissionRequestStore by inject()

    private val permissionChecker: LocalNetworkPermissionChecker by inject()

    suspend fun startBleScan(
        uiStateFlow: FlowCollector<Action2>,
        currentState: ApplianceState
    ) {
        // When the state rules out scanning, nothing is emitted, not even the snackbar.
        if (!currentState.canStartBleScan()) return

        uiStateFlow.emit(ShowSnackbar(DurationSpec.Short5s, false))
        // The timestamp is whole epoch seconds from the system clock, taken after the snackbar has
        // been emitted.
        uiStateFlow.emit(BLEScanStarted(Clock.System.now().epochSeconds))
    }

    suspend fun handlePermissionRequest(
        uiStateFlow: FlowCollector<Action2>,
        newPermissions: PermissionChanged,
        currentState: ApplianceState
    ) {
        // Acknowledging first means downstream sees PermissionRequestHandled before anything the
        // sync emits into the same collector.
        uiStateFlow.emit(PermissionRequestHandled)
        PermissionStateSync.sync(uiStateFlow, currentState)

        if (newPermissions.shouldRecheck && currentState.screenFlow.isResumed) {
            uiStateFlow.emit(CheckPermissions())
        }

        // Everything below concerns the local network permission only; on states without it, the
        // handler stops after the optional recheck.
        if (!currentState.supportsLocalNetworkPermission()) return

        val granted = permissionChecker.isLocalNetworkGranted()
        // Settings are opened only while the screen flow is resumed; a background denial emits
        // nothing here, but the comparison below still runs.
        if (!granted && currentState.screenFlow.isResumed) {
            uiStateFlow.emit(OpenPermissionSettings)
        }

        val screen = currentState.screenFlow.screen
        // The listed state can only be compared on the permissions screen, since only that screen
        // carries the permission list.
        if (screen !is PermissionsScreen) return

        // Report the local network permission only when the listed state differs
        val changedItem = screen.permissions.firstOrNull {
            it.granted != granted && it.type == PermissionType.LOCAL_NETWORK
        }
        if (changedItem != null) {
            uiStateFlow.emit(PermissionResult(PermissionType.LOCAL_NETWORK, granted))
        }
    }

    override suspend fun handle(
        action: Action2,
        stateFlow: StateFlow<ApplianceState>,
        currentState: ApplianceState
    ): Flow<Action2> = flow {
        collectPermissionState(action, this@ApplianceRemoval, currentState, this)
    }
}
