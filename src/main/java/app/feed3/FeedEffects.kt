package app.feed3

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.setup2.StartAction
import app.websocket.ItemListHolder
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.CareStoreEffect
import app.wellbeing.reducer.State
import feed.FeedRepository
import feed.effects.FeedErrorEffect
import feed.effects.FeedErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The home feed's store middleware: FeedEffectHandler.java's kind 0 (the feed) in the shape that
 * this version's feed handlers take (their environment is [handler],
 * FeedEffectHandler2). FeedEffectHandler.java stays out: its other kinds need about forty classes
 * of other features (routine events, preferences, air quality, pollen, review, FAQ) that the tree
 * lacks. Each action goes where the Java sends it:
 * - the appliance list loaded (ItemListHolder): whether to show the feed's info message, then
 *   PrepareData when the account has a country (ShowInfoMessageContinuation); with the feed V2 flag
 *   on, the feed V2 load as well (FeedV2Continuation: the layouts and items of
 *   feed.layout.FeedLayoutRepository, LoadingFeedState and app.feed9.SetFeedItems, which
 *   app.feed9.FeedV2Reducer keeps in AppState.feedV2State);
 * - the account's details loaded (LoadAccountPreferencesDone, the Java's FeedInfoContinuation, which
 *   the tree lacks): PrepareData when the account has a country, as after the appliance list;
 * - PrepareData: the feed is asked for (GetFeedItems, without progress, checking for new items);
 * - GetFeedItems: the feed is loaded through the program's feed service ([repository], the feed
 *   client app.feed4.FeedRepository under the configured base address) for the account's
 *   appliances, and set (SetFeedItems); FeedLoad follows when new items are to be checked; a
 *   failure goes to the screens as the feed's fetch error (FeedErrorEffect);
 * - FeedReload (FeedFetchCollector), FeedLoad (FeedNewItemsCheck), FeedDismiss
 *   (SetShowInfoMessageContinuation), StartAction (FeedFlagContinuation), a card's action button
 *   (FeedActionHandler) and an opened card (FetchFeedContinuation).
 * This version's GetFeedItems and PrepareData continuations are missing: the left-out
 * FeedRefreshContinuation.kt and FeedMiddlewareContinuation.kt are another version's (RefreshFeed,
 * FeedResponse with banners, a feed state with items/settings/isRefreshing).
 */
class FeedEffects(
    private val handler: FeedEffectHandler2,
    private val repository: FeedRepository,
) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        @Suppress("UNCHECKED_CAST")
        val collect: (suspend (FlowCollector<Any>) -> Unit)? = when (action) {
            is StartAction -> { c -> FeedFlagContinuation(handler).invoke(c) }
            is ItemListHolder -> { c ->
                ShowInfoMessageContinuation(handler, action, appState).invoke(c)
                // With the feed V2 flag on (read on StartAction), the feed V2 is loaded too (its layouts and items).
                if (appState.feedState.isFeedV2FlagEnabled) FeedV2Continuation(appState).invoke(c)
            }
            is FeedDismiss -> { c -> SetShowInfoMessageContinuation(handler).invoke(c) }
            is app.account2.LoadAccountPreferencesDone -> { c -> if (!appState.coreState.userSettings.country?.isoCode.isNullOrEmpty()) c.emit(PrepareData()) }
            is PrepareData -> { c -> c.emit(GetFeedItems(false, appState.feedState.brand, true)) }
            is GetFeedItems -> { c -> load(action, appState, c, channel) }
            is FeedReload -> { c -> FeedFetchCollector(appState).collect(c as FlowCollector<Action2?>) }
            is FeedLoad -> { c -> FeedNewItemsCheck(appState, handler).collect(c as FlowCollector<Action2?>) }
            is OnActionButtonClicked -> { c ->
                FeedActionHandler(action, channel as MutableSharedFlow<CareStoreEffect>).handle(c as FlowCollector<Action2?>)
            }
            is ExpandItem -> { c -> FetchFeedContinuation(action).invoke(c) }
            else -> null
        }
        if (collect == null) return emptyFlow<Any?>()
        return flow<Any> { collect(this) }
    }

    /** Loads the feed for the account's appliances (keyed by id) and sets it. */
    private suspend fun load(action: GetFeedItems, state: AppState, collector: FlowCollector<Any>, channel: MutableSharedFlow<Any?>) {
        val appliances = LinkedHashMap<String, Appliance>()
        state.coreState.applianceListState.appliances.orEmpty().forEach { appliances[it.id] = it }
        val response = repository.getFeedItems(appliances)
        val groups = response.data
        if (!response.success) {
            // The failure's message (the feed client's: "Could not get feed items") goes with it; the
            // feed screen shows it (app.dispatch.SuspendDispatchCollector kind 16). What came is still set, an empty
            // feed where nothing came, so the load ends (as FeedMiddlewareContinuation loads a failed response).
            channel.emit(FeedErrorEffect(FeedErrorType.FETCH_FEED_ERROR, response.errorResponse?.let { Exception(it.message) }))
        }
        collector.emit(SetFeedItems(groups ?: app.feed12.FeedItemGroups(emptyList(), emptyList())))
        if (action.checkNewItems) collector.emit(FeedLoad.instance)
    }
}
