package app.screen

import androidx.compose.foundation.lazy.LazyListState

/** Moves a screen's list: [listState] is the list's scroll state. */
class ScreenNavigator(val listState: LazyListState = LazyListState()) {
    /** Scrolls the list so the item at [index] shows, [offset] pixels past its start. */
    suspend fun scrollToPosition(index: Int, offset: Int) {
        listState.scrollToItem(index, offset)
    }
}
