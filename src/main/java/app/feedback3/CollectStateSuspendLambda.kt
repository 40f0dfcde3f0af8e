/*
 * Scrolls the requester's element into view when run as a coroutine; passing null asks for the
 * element's whole bounds rather than a sub-rectangle.
 */
package app.feedback3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class CollectStateSuspendLambda(
    private val collector: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector.bringIntoView(null)
    }
}
