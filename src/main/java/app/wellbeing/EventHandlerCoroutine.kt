package app.wellbeing

import app.care.debugmenu.AppState
import app.favorite.Favorite
import app.flow.CommandChannel
import app.graph.AppComponent
import app.wellbeing.reducer.Action2
import favorites.EmptyResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The work of [FavoritesEffectHandler] for one action, as the flow block it hands the store
 * (app.zallemex.SuspendDispatcher). [SetFavoritesToDelete] carries the favorites that lose a zone
 * setting (app.dalvolia.RobotStateMapper.getFavoritesWithZone: copies without that setting): each
 * one is removed from its appliance and saved again as its copy. The favorites are then marked to
 * load again ([SetLoadFavorites]) and the list is emptied. Other actions need no work here.
 */
class EventHandlerCoroutine(
    private val action: Action2,
    private val handler: FavoritesEffectHandler,
    private val state: AppState,
    private val channel: CommandChannel,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val request = action as? SetFavoritesToDelete ?: return
        val favorites = request.favoritesToDelete.filterIsInstance<Favorite>()
        if (favorites.isEmpty()) return
        val appliances = AppComponent.ApplianceLookup(state)
        var changed = false
        for (favorite in favorites) {
            val appliance = appliances.findAppliance(favorite.applianceId) ?: continue
            // RemoveFavorite hands its two ids on in the order FavoritesRemoteRepository.deleteFavorite
            // takes them (appliance, then favorite), as app.core2.ResolveIdentifierCoroutine passes them.
            val removed = handler.tracker.removeFavorite(favorite.applianceId, favorite.favoriteId)
            if (removed !is EmptyResult) continue
            changed = true
            FavoritesEffectHandler.navigatorOf(handler).createFavorite(appliance, favorite)
        }
        collector.emit(SetFavoritesToDelete(ArrayList<Favorite>()))
        if (changed) collector.emit(SetLoadFavorites(true))
    }
}
