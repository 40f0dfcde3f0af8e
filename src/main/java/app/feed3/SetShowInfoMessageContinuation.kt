/*
 * Records in persistent cache that the feed info message was handled, under the key
 * ShowInfoMessageContinuation reads, then emits SetShowInfoMessage(false).
 */
package app.feed3

import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import app.connectivity2.StorageMode
import app.ui10.putCached
import kotlinx.coroutines.flow.FlowCollector

internal class SetShowInfoMessageContinuation(
    private val middleware: FeedEffectHandler,
) {
    suspend fun invoke(flow: FlowCollector<Any>) {
        middleware.cacheManager.putCached(StorageMode.Persistent, "FeedMiddlewareShowInfoMessageCacheKey", true, Boolean::class)
        flow.emit(SetShowInfoMessage(false))
    }
}
