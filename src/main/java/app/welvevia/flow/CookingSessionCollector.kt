/*
 * Sends one ActionDispatcher, built from the repository and session, into the command channel per
 * collect call.
 */
package app.welvevia.flow

import app.connectivity2.LabelResolver
import app.dispatch.ActionDispatcher
import app.flow.CommandChannel
import scopes.ScopeHolder

class CookingSessionCollector(
    private val source: CommandChannel,
    private val repository: ScopeHolder,
    private val session: LabelResolver
) {
    suspend fun collect() {
        source.send(ActionDispatcher(repository, session))
    }
}
