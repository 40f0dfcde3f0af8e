/*
 * Polls one appliance's provisioning status every five seconds for the owning watcher, logging
 * each result and dispatching it as ProvisioningStatusReceived until its coroutine is cancelled.
 */
package app.connectivity

import app.provisioning.entity.ProvisioningStatus
import app.setup2.ProvisioningStatusReceived
import app.ui10.logToConsole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class MelroZaPoller(private val owner: ApplianceWatcher, private val applianceId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        var response = owner.api.getProvisioningStatus(applianceId)
        while (true) {
            // Data is used only when the call succeeded and returned it; otherwise a status is
            // built from the error message and code, which are both null when there is no error
            // response.
            val data = if (response.data == null || !response.success) null else response.data
            val status = data ?: ProvisioningStatus(
                status = response.errorResponse?.message,
                errorCode = response.errorResponse?.code
            )
            owner.logger.logToConsole("${ApplianceWatcher::class.simpleName} $status")
            owner.eventBus.onAction(ProvisioningStatusReceived(applianceId, status))
            // Cancellation during the wait throws out of delay; the isActive check below also ends
            // the loop before another request is made.
            delay(5000L)
            if (!scope.isActive) {
                break
            }
            response = owner.api.getProvisioningStatus(applianceId)
        }
    }
}
