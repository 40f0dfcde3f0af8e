/*
 * Routes one action to its permission or scan handling and emits the resulting actions into the
 * given collector; unmatched actions emit nothing. PermissionChanged and StartBleScan are
 * delegated to ApplianceRemoval. Refreshes and permission results are decided here from the
 * current screen flow and the permission request store.
 */
package app.provisioning4

import app.permissions.PermissionType
import app.setup.PairingScreen
import app.setup.PermissionsScreen
import app.setup.ScanScreen
import app.setup2.AppResumed
import app.setup2.ApplianceState
import app.setup2.CheckPermissions
import app.setup2.OpenPermissionSettings
import app.setup2.PermissionChanged
import app.setup2.PermissionResult
import app.setup2.RefreshPermissions
import app.setup2.ShowPermissionDenied
import app.setup2.StartBleScan
import app.ui.ShowPermissionSheet
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectPermissionState(
    permissionAction: Action2,
    permissionCollector: ApplianceRemoval,
    currentState: ApplianceState,
    uiStateFlow: FlowCollector<Action2>
) {
    when (permissionAction) {
        is PermissionChanged -> {
            permissionCollector.handlePermissionRequest(
                uiStateFlow,
                permissionAction,
                currentState
            )
        }

        is CheckPermissions -> {
            // Guest mode suppresses the refresh entirely, so no RefreshPermissions is emitted.
            if (currentState.screenFlow.fromGuestMode) return

            uiStateFlow.emit(RefreshPermissions)
        }

        is AppResumed -> {
            val screen = currentState.screenFlow.screen
            // Refresh happens only on these three setup screens and only while the screen flow is
            // resumed; any other screen, or a paused flow, emits nothing.
            if ((screen is PermissionsScreen || screen is ScanScreen || screen is PairingScreen) &&
                currentState.screenFlow.isResumed
            ) {
                uiStateFlow.emit(RefreshPermissions)
            }
        }

        is PermissionResult -> {
            // Dispatches on the position of the permission type in its enum
            when (permissionAction.type.ordinal) {
                // Matching on the ordinal ties these branches to the enum's declaration order, so
                // inserting or reordering PermissionType entries silently changes which type lands
                // in each branch.
                3 -> {
                    if (permissionAction.granted) {
                        uiStateFlow.emit(ShowPermissionSheet(false, true))
                    } else {
                        uiStateFlow.emit(ShowPermissionDenied)
                    }
                }

                4 -> {
                    // Settings are offered only for a denial after LOCAL_NETWORK was already
                    // requested, according to the store; a first-time denial emits nothing.
                    if (!permissionAction.granted &&
                        permissionCollector.permissionRequestStore.wasPermissionRequested(PermissionType.LOCAL_NETWORK)
                    ) {
                        uiStateFlow.emit(OpenPermissionSettings)
                    }
                }

                else -> {}
            }
        }

        is StartBleScan -> {
            permissionCollector.startBleScan(uiStateFlow, currentState)
        }

        else -> {}
    }
}
