package app.feed3

import app.api.dto.response.FeedResponseItem
import app.state.CoreState
import app.webshop.Feature
import oneapp.border.Brand2

/**
 * The store state in the shape that another version's feed continuations read
 * (FeedRefreshContinuation.kt, FeedMiddlewareContinuation.kt): the
 * core state with the account's appliances, that version's feed state and the webshop toggles.
 * The running program's state is app.care.debugmenu.AppState, whose feed is served by FeedEffects.
 */
data class AppState2(
    val coreState: CoreState,
    val feedState: FeedState2,
    val featureToggles: FeatureToggles2 = FeatureToggles2(),
)

/**
 * That version's feed state: the loaded [items], the feed's [settings] (the brand whose feed is
 * asked for), whether an appliance was removed since the last load and whether a pull-to-refresh
 * is running.
 */
data class FeedState2(
    val items: List<FeedResponseItem> = emptyList(),
    val settings: Brand2,
    val applianceRemoved: Boolean = false,
    val isRefreshing: Boolean = false,
)

/**
 * The webshop toggles of that version: which webshop features are on per appliance id, and the
 * webshop address per appliance id.
 */
data class FeatureToggles2(
    val enabledFeatures: Map<String, Set<Feature>> = emptyMap(),
    val webshopLinks: Map<String, String> = emptyMap(),
) {
    fun isEnabled(applianceId: String, feature: Feature): Boolean =
        enabledFeatures[applianceId]?.contains(feature) == true

    /** The appliance's webshop address when [feature] is on for it, else null (the link stays). */
    @Suppress("UNUSED_PARAMETER")
    fun getWebshopLink(applianceId: String, feature: Feature, feedType: String, itemId: String): String? =
        if (isEnabled(applianceId, feature)) webshopLinks[applianceId] else null
}
