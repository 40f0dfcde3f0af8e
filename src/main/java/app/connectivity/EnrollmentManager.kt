package app.connectivity

import app.cloud.model.OtaAfterRegistrationAppliance
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class EnrollmentManager(val eventBus: FlowViewModel) {
    var scope: CoroutineScope? = null
    val enrollmentJobs = ConcurrentHashMap<String, Job?>()

    /**
     * Creates the shared scope lazily on first use and starts one poller per appliance.
     */
    fun enroll(otaAppliance: OtaAfterRegistrationAppliance) {
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.Default)
        }
        enrollmentJobs[otaAppliance.identifier]?.cancel()
        val job = scope?.launch(
            start = CoroutineStart.LAZY,
            block = EnrollmentStatusPoller(this, otaAppliance)::poll,
        )
        // A second enroll with the same identifier cancels the earlier job and replaces the map entry.
        enrollmentJobs[otaAppliance.identifier] = job
        // The poller starts only once its job is in the map, so a poller that matches at once finds it.
        job?.start()
    }
}
