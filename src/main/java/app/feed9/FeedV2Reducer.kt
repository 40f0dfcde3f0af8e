package app.feed9

import app.wellbeing.reducer.Action2

/**
 * The feed V2 slice's reducer (AppState.feedV2State): the load's progress (LoadingFeedState) and
 * the loaded feed (SetFeedItems, from app.feed3.FeedV2Continuation); any other action leaves the
 * slice as it is.
 */
object FeedV2Reducer {
    fun reduce(state: FeedV2State, action: Action2): FeedV2State = when (action) {
        is LoadingFeedState -> if (state.isLoading == action.inProgress) state else state.copy(isLoading = action.inProgress)
        is SetFeedItems -> state.copy(feedItems = action.feedItems)
        else -> state
    }
}
