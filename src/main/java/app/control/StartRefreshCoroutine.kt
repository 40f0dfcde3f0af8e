package app.control

import aC.u_2
import app.care.actions.AccountAlertState
import app.dispatch.ErrorHandlerContinuation
import app.support.ValueSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.startRefreshCoroutine(owner: SaveViewModel) {
    with(owner) {
        updateState(AccountAlertState(19))
        // Passes true to observeAppliances, unlike the other two coroutines which pass false.
        val applianceFlow: Flow<ValueSupplier<*>> = repository.observeAppliances(cacheKey, true)
        // Errors are routed through ErrorHandlerContinuation with code 20 before kind 1 handles
        // values.
        val filtered = u_2(applianceFlow, ErrorHandlerContinuation(owner, null, 20))
        filtered.collect(CommandHandler(owner, 1))
    }
}
