/*
 * Routes a setup state inside a flow: PermissionRequest makes the handler load permissions,
 * ErrorStateView makes it handle the permission result, and any other state does nothing.
 */
package flow

import app.navigation12.PermissionScreens
import app.setup2.ApplianceStateBaseB
import app.setup2.ErrorStateView
import app.setup2.PermissionRequest
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.stateTransition(setup: SetupState, next: ApplianceStateBaseB, handler: PermissionScreens) {
    when (next) {
        is PermissionRequest -> handler.loadPermissions(this, setup, next)
        is ErrorStateView -> handler.handlePermissionResult(this, setup)
    }
}
