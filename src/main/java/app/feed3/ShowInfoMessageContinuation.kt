/*
 * Decides whether to show the feed info message and may then request a feed refresh. The message
 * shows only when three things hold: the info-message feature is on, some holder item's appliance
 * is new, and the persistent flag written by SetShowInfoMessageContinuation is not yet set. A
 * RefreshFeed follows whenever the user's country has a non-empty ISO code.
 */
package app.feed3

import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import app.websocket.ItemListHolder as FeedItemsHolder
import app.feed3.PrepareData as RefreshFeed
import app.connectivity2.BooleanFeature
import app.care.debugmenu.AppState
import app.connectivity2.StorageMode
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

internal class ShowInfoMessageContinuation(
    private val middleware: FeedEffectHandler,
    private val source: Action2,
    private val owner: AppState
    ) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        val isFeatureToggled = middleware.featureToggle.getBooleanFeature(BooleanFeature.Flag_Feed_InfoMessage)
        val (items) = source as FeedItemsHolder
        // A null item list counts as having no new appliance.
        val userHasNewAppliance = items?.any { it.appliance.isNew() } ?: false
        // A missing cache entry or a null value reads as not yet shown.
        val isMessageAlreadyShown =
            middleware.cacheManager
                .getCache(
                    StorageMode.Persistent,
                    "FeedMiddlewareShowInfoMessageCacheKey",
                    Boolean::class,
                    false,
                )?.value as Boolean? ?: false

        collector.emit(SetShowInfoMessage(isFeatureToggled && userHasNewAppliance && !isMessageAlreadyShown))
        val country = owner.coreState.userSettings.country

        if (country != null && !country.isoCode.isNullOrEmpty()) {
            collector.emit(RefreshFeed())
        }
    }
}
