package app.sync5

import DA.a_2
import aC.a0_2
import app.country.select.TypeFilterCollector

/**
 * Forwards the sync result entries to the repository channel through a collector; nothing is
 * returned.
 */
class SyncCoroutine(
    private val syncRepositoryChannel: a0_2,
    private val appSyncResultEntries: a_2
) {
    suspend fun run() {
        this.syncRepositoryChannel.b(TypeFilterCollector(1, this.appSyncResultEntries))
    }
}
