/*
 * Posts state update 19, observes appliances with the flag true and hands each value to
 * CommandHandler kind 1, which loads the appliance into state.
 */
package app.control

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.control.SaveStateUpdate as AccountAlertState
import app.dispatch.ErrorHandlerContinuation
import app.support.ValueSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.startRefreshCoroutine(owner: SaveViewModel) {
    with(owner) {
        updateState(AccountAlertState(19))
        val applianceFlow: Flow<ValueSupplier<*>> = repository.observeAppliances(cacheKey, true)
        // catch only intercepts exceptions thrown upstream of it; failures raised inside
        // CommandHandler still propagate out of collect.
        val filtered = applianceFlow.catch(ErrorHandlerContinuation(owner, null, 20) as suspend FlowCollector<ValueSupplier<*>>.(Throwable) -> Unit)
        filtered.collect(CommandHandler(owner, 1))
    }
}
