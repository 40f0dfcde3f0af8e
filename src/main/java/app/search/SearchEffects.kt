package app.search

import app.care.debugmenu.AppState
import app.places.ApplianceCommand
import app.places.FeedItem
import app.places.MapFeatureUpdated
import app.places.PlaceRepository
import app.places.PlaceUpdateRequest
import app.tasks.effects.TaskEffectHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

// The place search's effects (TaskEffectHandler kind 3; the handler's source is the PlaceRepository
// and its extra the last debounced query). The last constructor parameter of each is the compiled
// form's continuation slot, unused. No file gives a place category for the search: "" (all), a
// README placeholder.

/** Searches [query] through the places repository: the results as [FeedItem], the outcome to the screen. */
@Suppress("UNCHECKED_CAST")
internal suspend fun findPlaces(
    handler: TaskEffectHandler,
    collector: FlowCollector<Action2>,
    dispatch: MutableSharedFlow<Any>,
    query: String,
) = (handler.source as PlaceRepository).findPlaces(
    collector as FlowCollector<Any>,
    dispatch as MutableSharedFlow<ApplianceCommand>,
    query,
    "",
)

/** The search screen opened: it starts with no results, so there is nothing to emit. */
class SearchScreenOpenedEffect(private val state: AppState, continuation: Continuation<*>?) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/** Searches the query as it stands (typed, or the fallback of the user's country). */
class SearchEffect(
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val query: String,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = findPlaces(handler, collector, dispatch, query)
}

/** Searches the submitted query. */
class SearchSubmittedEffect(
    private val action: SearchSubmitted,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        handler.extra = action.query
        findPlaces(handler, collector, dispatch, action.query)
    }
}

/** Clears the results, and drops the pending debounced query so that it does not search. */
class ClearSearchEffect(private val handler: TaskEffectHandler, continuation: Continuation<*>?) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        handler.extra = null
        collector.emit(FeedItem(emptyList()))
    }
}

/** Searches the last query again; without one, nothing happens. */
class RetrySearchEffect(
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val query = handler.extra as? String ?: return
        findPlaces(handler, collector, dispatch, query)
    }
}

/** The picked result's place goes on the map. */
class SelectResultEffect(
    private val action: SelectResult,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val feature = action.result.feature ?: return
        collector.emit(MapFeatureUpdated(feature))
    }
}

/** A result ticked or unticked: the screen's own state; no follow-up action. */
class ToggleResultEffect(private val action: ToggleResult, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/** More results: the place search gives all its results at once (it has no pages), so there is nothing more to load. */
class LoadMoreEffect(
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/** Asks for the picked place to be saved (the places step PlaceUpdateRequest). */
class SaveResultEffect(
    private val action: SaveResult,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = collector.emit(PlaceUpdateRequest(action.place))
}
