/*
 * Coroutine body launched by BooleanStateCollector when a field gains focus; bringIntoView(null)
 * asks scrollable parents to show the field's whole bounds.
 */
package app.feed.nav

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class StateResetCoroutine(val stateHolder: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.bringIntoView(null)
    }
}
