package app.connectivity

import app.cloud.model.OtaAfterRegistrationAppliance
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EnrollmentManager(val eventBus: FlowViewModel) {
    var scope: CoroutineScope? = null
    val enrollmentJobs = LinkedHashMap<String, Job?>()

    /**
     * Creates the shared scope lazily on first use and starts one poller per appliance.
     */
    fun enroll(otaAppliance: OtaAfterRegistrationAppliance) {
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.Default)
        }
        enrollmentJobs[otaAppliance.identifier]?.cancel()
        val job = scope?.launch(
            block = EnrollmentStatusPoller(this, otaAppliance)::poll,
        )
        // A second enroll with the same identifier cancels the earlier job and replaces the map entry.
        enrollmentJobs[otaAppliance.identifier] = job
    }
}
