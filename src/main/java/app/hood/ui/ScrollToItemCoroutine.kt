/*
 * Suspending block that jumps the list to index without animation, passing offset negated as the
 * scroll offset.
 */
package app.hood.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemCoroutine(
    val scrollState: LazyListState,
    val index: Int,
    val offset: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.scrollToItem(index, -offset)
    }
}
