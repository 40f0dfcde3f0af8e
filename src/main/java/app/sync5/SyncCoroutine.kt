/*
 * Feeds every value on the shared flow to a TypeFilterCollector built from 1 and the given
 * function; run suspends until cancelled.
 */
package app.sync5

import kotlin.Function0
import kotlinx.coroutines.flow.MutableSharedFlow
import app.country.select.CallbackCollector as TypeFilterCollector

class SyncCoroutine(
    private val syncRepositoryChannel: MutableSharedFlow<Any?>,
    private val appSyncResultEntries: Function0<Any?>
) {
    suspend fun run() {
        this.syncRepositoryChannel.collect(TypeFilterCollector(1, this.appSyncResultEntries))
    }
}
