package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.feed7.FeedEntry
import app.feed8.FeedV2ViewState
import app.feed8.SectionLoader
import app.feed11.FeedRefreshContinuation
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app state that the home screen's top content follows: the store's own state flow. */
val FlowViewModel.slideDownState: MutableStateFlow<State>
    get() = stateFlow

/** The loader's view state, as the home screen reads it. */
val SectionLoader.viewState: StateFlow<FeedV2ViewState>
    get() = state

/** Reloads the loader's feed section: the feed's refresh continuation, in the view model's context. */
@Suppress("UNCHECKED_CAST")
fun SectionLoader.refresh() {
    launchInViewModelContext(FeedRefreshContinuation(this, null) as suspend CoroutineScope.() -> Unit)
}

/** The home feed's content: each feed entry of [state] drawn as its card; a tap on a card hands [onOpen] its id. */
@Composable
fun HomeFeedContent(loader: SectionLoader, state: FeedV2ViewState, onOpen: (String) -> Unit = {}) {
    Column {
        for (item in state.feedItems) {
            if (item is FeedEntry) ResultContent(item, onOpen)
        }
    }
}
