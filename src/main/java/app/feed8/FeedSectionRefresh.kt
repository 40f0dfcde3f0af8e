package app.feed8

import app.care.debugmenu.AppState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The follow-up that app.feed11.FeedRefreshContinuation launches in the section loader's view
 * model context, after it has marked the section as loading: it follows the app store's state
 * ([SectionLoader.actions]) and puts the store's feed (its FeedV2, with that feed's recent and
 * older sections as the rows) into the section's state, which also clears the loading flag
 * (FeedMappingFunction kind 0).
 *
 * It is the block `suspend CoroutineScope.() -> Unit` in its compiled form (scope, continuation),
 * so that the Java caller can hand it to StatefulViewModel.launchInViewModelContext. The trailing
 * continuation is the completion the compiled launcher passes (null).
 */
class FeedRefreshContinuation(
    val section: SectionLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    /** Runs [refresh] with [continuation] as its completion. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { refresh() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Follows the app store's state into the section's state (it runs as long as the store's flow). */
    suspend fun refresh() {
        section.actions.stateFlow.collect { state ->
            val feed = (state as? AppState)?.feedV2State?.feedItems ?: return@collect
            val rows: List<Any?> = feed.recentItems + feed.olderItems
            section.updateState { FeedMappingFunction(0, Pair(feed, rows)).invoke(it) as FeedV2ViewState }
        }
    }
}
