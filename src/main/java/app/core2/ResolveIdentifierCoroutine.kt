/*
 * Resolves a placeholder identifier taken from the action. If the registry already holds an
 * appliance with that identifier, an ApplianceRequest for it is emitted. Otherwise the identifier
 * is passed to dispatchCommand, and the placeholder appliance is then deleted along with its
 * favorites. Either way, the list is reloaded, ResolveFinishedEffect goes to the shared effects
 * flow and FakeIdentifierResolved is emitted, in that order.
 */
package app.core2

import app.appliance29.ApplianceRequest
import app.feed3.FeedAction
import app.identifier.FakeIdentifierResolved
import app.recipe.update.RecipeUpdater
import app.wellbeing.reducer.Action2
import app.websocket.LoadAppliances
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ResolveIdentifierCoroutine(
    private val action: Action2,
    private val effects: MutableSharedFlow<Any?>,
    private val state: AppState,
    private val deps: ApplicationDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val request = request(action)
        val fakeIdentifier = request.identifier
        val locallyCachedAppliance = state.provisioningState.value.registry.appliances.firstOrNull {
            it.identifier() == fakeIdentifier
        }

        if (locallyCachedAppliance != null) {
            collector.emit(
                ApplianceRequest(
                    applianceId = locallyCachedAppliance.id(),
                    identifier = locallyCachedAppliance.identifier(),
                    null
                )
            )
        } else {
            deps.dispatchCommand(collector, request.identifier, state)
            // Runs only after dispatchCommand has returned, so the placeholder is deleted last.
            removeFakeAppliance(collector)
        }

        collector.emit(LoadAppliances(true))
        effects.emit(ResolveFinishedEffect)
        collector.emit(FakeIdentifierResolved(request(action).identifier))
    }


    private fun request(action: Action2) = (action as Event)


    // Deletes the placeholder appliance and drops the favorites that pointed to it.
    private suspend fun removeFakeAppliance(
        collector: FlowCollector<Any?>
    ) {

        val response = (deps.commandRepository as RecipeUpdater).deleteAppliance(request(action).identifier)

        // On a failed delete the favorites are kept and FeedAction is not emitted, and a null
        // favorites list also ends here.
        if (!response.success) return
        val oldFavorites = (request(action)).favorites ?: return

        collector.emit(FeedAction(true))
        for (removedFavorite in oldFavorites) {
            deps.favorites.removeFavorite(
                request(action).identifier, removedFavorite.favoriteId
            )
        }
    }

}
