package app.ui.mapping

import app.analytics.AnalyticsEvent
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.feed12.FeedItem
import app.warranty.events.WarrantyAction
import care.personalization.CareProgramPersonalizationItem
import feedtracking.FeedEventFactory
import org.koin.java.KoinJavaComponent
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import app.favorite.Favorite
import warranty.WarrantyInfosListViewModel

// Members that UiCallbackHandler's kinds read under names their classes do not give.

/** The label resolver of the shortcut favorite picker (its string formatter). */
internal val SetShortcutViewModel.labelResolver: LabelResolver get() = stringFormatter

/** The favorites last loaded for the shortcut editor. */
internal val ShortcutEditViewModel.favorites: List<Favorite> get() = lastFavorites

/** The app's label resolver. */
internal fun ShortcutEditViewModel.labels(): LabelResolver = KoinJavaComponent.get(LabelResolver::class.java)

/** The text of [key]. */
internal fun LabelResolver.getText(key: TextKey): String = getString(key)

/** What a screen reader says for a personalization row: the program's title. */
internal val CareProgramPersonalizationItem.contentDescription: String get() = title

/** The action a feed item was raised with ("" without one). */
internal val FeedItem.eventAction: String get() = action ?: ""

/** The link a feed item's shop button opens: the item's action link ("" without one). */
internal val FeedItem.url: String get() = action ?: ""

/** The analytics event of a feed item's shop button ("Feed_ShopRedirect"), in the style of [FeedEventFactory.clickEvent]. */
internal fun FeedEventFactory.createShopRedirectEvent(pncId: String, feedType: String, eventAction: String): AnalyticsEvent =
    AnalyticsEvent(4, "Feed_ShopRedirect", mapOf("PNC" to pncId, "FEED_TYPE" to feedType, "ACTION" to eventAction))

/** Sends [event] to every analytics provider. */
internal fun TrackingDispatcher.dispatch(event: AnalyticsEvent) = track(event)

/** Tracks the actions taken on the warranty list. */
internal class WarrantyActionTracker(private val dispatcher: TrackingDispatcher?) {
    /** Sends "Warranty_<action>" for the appliance [applianceId]. */
    fun trackAction(applianceId: String, action: WarrantyAction) {
        dispatcher?.track(AnalyticsEvent("Warranty_" + action.name, mapOf("applianceId" to applianceId)))
    }
}

/** The tracker of the warranty list's actions. */
internal val WarrantyInfosListViewModel.warrantyInfosUseCase: WarrantyActionTracker
    get() = WarrantyActionTracker(KoinJavaComponent.getOrNull<TrackingDispatcher>(TrackingDispatcher::class.java))
