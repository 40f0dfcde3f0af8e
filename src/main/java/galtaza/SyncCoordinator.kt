package galtaza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncCoordinator(private val controller: ApplianceController) {
    // Both syncs run in parallel; this returns once both jobs have finished.
    suspend fun sync(scope: CoroutineScope) {
        // Both jobs start before either join, so the two syncs overlap instead of running one
        // after the other.
        val syncStatusJob = scope.launch { controller.syncStatus() }
        val syncAppliancesJob = scope.launch { controller.syncAppliances() }
        // The join order only changes which job is awaited first; the call returns only after both
        // have completed.
        syncStatusJob.join()
        syncAppliancesJob.join()
    }
}
