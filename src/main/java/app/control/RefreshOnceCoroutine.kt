/*
 * Posts state update 21, then observes the owner's appliances by cache key with the flag false and
 * feeds each value to CommandHandler kind 2, the fan-toggle path.
 */
package app.control

import app.control.SaveStateUpdate as AccountAlertState
import app.flow8.DelegatingCollector
import app.support.ValueSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.refreshOnceCoroutine(owner: SaveViewModel) {
    with(owner) {
        updateState(AccountAlertState(21))
        val applianceFlow: Flow<ValueSupplier<*>> = repository.observeAppliances(cacheKey, false)
        DelegatingCollector(applianceFlow, 1).collect(CommandHandler(owner, 2))
    }
}
