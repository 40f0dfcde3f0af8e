/*
 * Polls provisioning status every five seconds while the given scope is active, dispatching a
 * status-check OcpRequest for the appliance's cloud id through the owner's view model. The view
 * model and provisioning state are read again on each pass, so changes between polls are picked
 * up.
 */
package app.connectivity

import app.api.ApplianceId
import app.ocp.CallType
import app.care.debugmenu.AppState
import cloud.ProvisioningErrors as ProvisioningError
import app.appliance29.OcpRequest
import app.screens2.getCloudDetails
import app.status.StatusRequestType
import app.connectivity.WifiHolder as CommandSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StatusPollingCoroutine(private val owner: CommandSource) {
    internal suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val viewModel = owner.viewModel
            val v = (viewModel.getState() as AppState).provisioningState
            val statusRequestType = StatusRequestType.CHECK_STATUS.value()
            val cloudDetails = v.appliance.getCloudDetails()
            // Without cloud details no request can be addressed, so an APPLIANCE_ID_MISSING error
            // action is dispatched instead and polling goes on.
            viewModel.onAction(
                if (cloudDetails != null) {
                    OcpRequest(
                        v.provisioning.deviceId,
                        CallType.OCP_NIU_PROVISIONING_STATUS,
                        ApplianceId(cloudDetails.id()),
                        statusRequestType = statusRequestType
                    )
                } else {
                    ProvisioningError.APPLIANCE_ID_MISSING.toAction()
                }
            )
            // Cancelling the scope during this delay ends the loop with a CancellationException;
            // otherwise isActive is checked at the top.
            delay(5000)
        }
    }
}
