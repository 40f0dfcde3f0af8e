package app.connectivity

import app.appliance.ApplianceService
import app.connectivity2.DatadogLogger
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Polls the provisioning status of appliances until watching is stopped.
 */
class ApplianceWatcher(val eventBus: FlowViewModel, val api: ApplianceService, val logger: DatadogLogger) {

    private val jobs = mutableMapOf<String, Job?>()
    private var scope: CoroutineScope? = null

    fun startWatching(applianceId: String) {
        // One shared scope is created lazily and never cancelled here.
        if (scope == null) scope = CoroutineScope(Dispatchers.Default)
        jobs[applianceId]?.cancel()
        scope?.launch {
            MelroZaPoller(owner = this@ApplianceWatcher, applianceId = applianceId).invoke(this)
        }.let { jobs[applianceId] = it }
    }

    fun stopWatching(applianceId: String) {
        jobs[applianceId]?.cancel()
        jobs.remove(applianceId)
    }

    /** Stops watching every appliance: nothing polls the cloud until watching starts again. */
    fun unregisterFromCloud() {
        jobs.values.forEach { it?.cancel() }
        jobs.clear()
    }
}
