package app.sync

import app.setup.PermissionsScreen
import app.setup2.ApplianceState
import app.setup2.RefreshPermissions
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Brings the setup's shown permission state in line with the device after a permission changed:
 * while the permissions screen is up, its list is read from the device again.
 */
object PermissionStateSync {

    suspend fun sync(collector: FlowCollector<Action2>, state: ApplianceState) {
        if (state.screenFlow.screen is PermissionsScreen) {
            collector.emit(RefreshPermissions)
        }
    }
}
