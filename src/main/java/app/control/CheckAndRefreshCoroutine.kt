/*
 * Unless the owner's state already has isRefreshing set, posts state update 15, then collects the
 * owner's appliances for its cache key (flag false) through CommandHandler kind 0, the child-lock
 * path.
 */
package app.control

import app.control.SaveStateUpdate as AccountAlertState
import app.control.ApplianceState as TileProvider
import app.flow8.DelegatingCollector
import app.support.ValueSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.checkAndRefreshCoroutine(owner: SaveViewModel) {
    with(owner) {
        if ((state as TileProvider).isRefreshing) return
        updateState(AccountAlertState(15))
        val applianceFlow: Flow<ValueSupplier<*>> = repository.observeAppliances(cacheKey, false)
        DelegatingCollector(applianceFlow, 1).collect(CommandHandler(owner, 0))
    }
}
