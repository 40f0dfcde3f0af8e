/*
 * Polls the shared app state every five seconds until this appliance either carries its expected
 * name or reports a failed update state. It then dispatches the matching result actions and ends
 * its own enrollment job. Both state reads and dispatches go through EnrollmentManager's event
 * bus. It also shares the manager's job map, so it relies on running inside the job stored under
 * its appliance identifier.
 */
package app.connectivity

import app.cloud.model.OtaAfterRegistrationAppliance
import app.conversion.Conversions
import app.feed3.FeedAction3 as FeedAction
import app.feed3.FeedFailedAction
import app.care.debugmenu.AppState
import app.connectivity.ConnectivityApi as ApplianceCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import wellbeing.ApplianceValueItem
import wellbeing.UpdateState as ConnectivityState

class EnrollmentStatusPoller(
    private val enrollmentManager: EnrollmentManager,
    private val ajAppliance: OtaAfterRegistrationAppliance,
) {
    suspend fun poll(jobScope: CoroutineScope) {
        while (jobScope.isActive) {
            // The state is cast to AppState without a check, so any other state type throws here.
            // A null appliance list or no matching id leaves appliance null, and the loop just
            // waits for the next poll.
            val appliance = (enrollmentManager.eventBus.getState() as AppState)
                .coreState
                .coreState
                .appliances
                ?.find { it.id == ajAppliance.identifier }
            val valueAppliance = appliance as? ApplianceValueItem

            // The name match is tested before the failure branch, so an appliance whose name
            // matches and whose type is FAILED counts as success.
            if (valueAppliance != null && valueAppliance.getName() == ajAppliance.name) {
                val id = ajAppliance.identifier

                enrollmentManager.eventBus.dispatch(
                    ApplianceCommand(id, ajAppliance.fakeIdentifier, null),
                )

                val name2 = valueAppliance.getName2()
                val subtype = Conversions.toLong(valueAppliance.getValues())
                val label = valueAppliance.getLabel()

                enrollmentManager.eventBus.dispatch(
                    FeedAction(subtype, name2, label),
                )

                // Cancelling its own job does not stop this pass at once. The coroutine continues
                // to delay, which throws on the cancelled job and ends the loop.
                val job = enrollmentManager.enrollmentJobs.get(id)
                job?.cancel(null)
                enrollmentManager.enrollmentJobs.remove(id)
            } else if (valueAppliance != null && valueAppliance.getType() == ConnectivityState.FAILED) {
                val name2 = valueAppliance.getName2()
                val subtype = valueAppliance.getLabel()

                enrollmentManager.eventBus.dispatch(
                    FeedFailedAction(name2, subtype),
                )

                val id = ajAppliance.identifier
                val job = enrollmentManager.enrollmentJobs.get(id)
                job?.cancel(null)
                enrollmentManager.enrollmentJobs.remove(id)
            }
            // Sets the gap between polls. It is also the point where cancellation from either
            // branch takes effect.
            delay(5000)
        }
    }
}
