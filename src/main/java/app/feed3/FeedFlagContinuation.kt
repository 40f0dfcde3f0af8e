/*
 * Reads the feed V2 boolean feature from the handler's feature toggle and emits it once as
 * SetFeedV2FeatureFlagStatus.
 */
package app.feed3

import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import app.connectivity2.BooleanFeature
import kotlinx.coroutines.flow.FlowCollector

internal class FeedFlagContinuation(
    private val middleware: FeedEffectHandler,
) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(SetFeedV2FeatureFlagStatus(middleware.featureToggle.getBooleanFeature(BooleanFeature.FLAG_FEED_V2)))
    }
}
