/*
 * Collects the given action flow and passes each emitted action to the suspend handler, wrapped in
 * an AssistantAction.
 */
package app.help

import app.assistant.AssistantAction
import kotlinx.coroutines.flow.Flow

class OvenHeroActionCollector(
    private val flow: Flow<Action>,
    private val handler: suspend (Action) -> Unit
) {
    suspend operator fun invoke() {
        flow.collect(AssistantAction(handler))
    }
}
