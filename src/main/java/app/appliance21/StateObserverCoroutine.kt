/*
 * Re-emits each host selection event into the shared flow; returning Nothing, it ends only through
 * cancellation or an exception.
 */
package app.appliance21

import app.appliance.model.AccountSettings
import kotlinx.coroutines.flow.MutableSharedFlow

internal class StateObserverCoroutine(
    private val host: OvenViewModel2,
    private val stateFlow: MutableSharedFlow<AccountSettings>,
) {
    suspend operator fun invoke(): Nothing = host.selectionEvents.collect {
        stateFlow.emit(it)
    }
}
