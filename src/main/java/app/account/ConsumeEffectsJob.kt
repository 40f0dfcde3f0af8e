/*
 * Collects the callback stream from the view model's action handler into a new EventHandler, built
 * from the label resolver and the parent function, whenever this coroutine body runs.
 */
package app.account

import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.account2.AccountSettings
import kotlinx.coroutines.CoroutineScope

class ConsumeEffectsJob(
    @JvmField val parent: (Any?, Any?) -> Any?,
    @JvmField val scope: LabelResolver,
    @JvmField val collectorHolder: ActionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val actions = collectorHolder.actionHandler
        val events: AccountSettings = actions.callback
        val collector = EventHandler(scope, parent)
        events.collect(collector)
    }
}
