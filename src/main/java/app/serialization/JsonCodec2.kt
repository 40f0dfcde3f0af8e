package app.serialization

import kotlinx.coroutines.Job

/**
 * The pending hob timer jobs, one per appliance id, under the name the hob state converter gives
 * its dependency (named like [JsonCodec], whose shape the other importers use). The converter
 * starts a job when a zone timer reaches 0 and cancels it while a zone timer runs.
 */
class JsonCodec2 {
    /** The pending job of each appliance id. */
    val jobs: MutableMap<String, Job> = HashMap()

    /** Cancels and forgets the pending job of [applianceId], if any. */
    fun cancel(applianceId: String) {
        jobs.remove(applianceId)?.cancel()
    }

    /** Called by [job] once it has run: it no longer counts as pending for [applianceId]. */
    suspend fun onTimerFinished(applianceId: String, job: Job?) {
        if (job == null || jobs[applianceId] === job) {
            jobs.remove(applianceId)
        }
    }
}
