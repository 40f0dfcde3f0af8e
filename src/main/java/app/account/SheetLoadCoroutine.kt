/*
 * Suspend function object that collects the owner's store state into an
 * UpdateApplianceStateCommand built from the handler, screen context and boolean state holder.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.connectivity2.ScreenContext
import app.handlers.EventHandler
import app.remote.UpdateApplianceStateCommand
import kotlinx.coroutines.CoroutineScope

internal class SheetLoadCoroutine(
    private val owner: ActionViewModel,
    private val resolver: EventHandler,
    private val provider: ScreenContext,
    private val appliance: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // invoke returns only once collect returns, so the calling coroutine stays busy while
        // states are delivered.
        owner.store.state.collect(
            UpdateApplianceStateCommand(resolver, provider, appliance, 1),
        )
    }
}
