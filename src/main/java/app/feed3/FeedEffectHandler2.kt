package app.feed3

import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import monitoring.ResourceMonitor

/**
 * The home's deprecation and flag handlers' environment (FeedEffectHandler kind 4 in the shape the
 * app/home handlers read it): the [source] cache that keeps whether a warning
 * was dismissed, the [store] of feature toggles and the [client] that reads the device and sends
 * analytics events. The feed's info message handlers (kind 0) read the same cache and toggles as
 * [cacheManager] and [featureToggle].
 */
class FeedEffectHandler2(
    val source: CacheManager,
    val store: FeatureToggleManager,
    val client: ResourceMonitor,
) {
    val cacheManager: CacheManager get() = source

    val featureToggle: FeatureToggleManager get() = store
}
