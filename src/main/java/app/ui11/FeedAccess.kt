package app.ui11

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.feed.FeedContentProvider
import app.feed12.ExtendedDescription2
import app.feed12.FeedTextResolver
import app.feed8.FeedV2ExpandedViewState
import app.feed8.ItemLoader
import app.actions4.ScopeSuspendLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// What the feed entry builder (FeedHelpers.kt) reads under other names than the classes give them.

/** The feed card's body text of [type] (and [notificationType]) for [appliance]. */
fun FeedTextResolver.bodyWithDefaults(type: String, notificationType: String? = null, appliance: Appliance? = null): String =
    getBody(type, notificationType, appliance)

/** The feed card's extended-view header: its title of [type] and [notificationType] for [appliance]. */
fun FeedTextResolver.getPluralString(type: String, notificationType: String?, appliance: Appliance?): String =
    getTitle(type, notificationType, appliance)

/** The feed card's icon name, the notification's key given as [notificationId]. */
fun FeedTextResolver.iconForFeed(feed: String?, appliance: Appliance? = null, notificationId: String?): String =
    iconForFeed(feed ?: "", null, notificationId, appliance)

/** The feed card's icon name for the appliance type [applianceType]. */
fun FeedTextResolver.iconForFeed(feed: String?, applianceType: ApplianceType?, appliance: Appliance? = null): String =
    iconForFeed(feed ?: "", applianceType, null, appliance)

/** The feed card's title, the notification's key given as [notificationId]. */
fun FeedTextResolver.titleWithDefaults(type: String?, appliance: Appliance? = null, notificationId: String?): String =
    titleWithDefaults(type ?: "", notificationType = notificationId, appliance = appliance)

/** The feed card's title with [extraInfo] (the appliance's name), for a type that may be absent. */
fun FeedTextResolver.titleWithDefaults(type: String?, extraInfo: String?): String =
    titleWithDefaults(type ?: "", extraInfo)

/** The feed card's title for [appliance], for a type that may be absent. */
fun FeedTextResolver.titleWithDefaults(type: String?, appliance: Appliance?): String =
    titleWithDefaults(type ?: "", appliance = appliance)

/** The feed card's title, for a type that may be absent. */
fun FeedTextResolver.titleWithDefaults(type: String?): String = titleWithDefaults(type ?: "")

/** The texts the feed cards format with. */
val FeedTextResolver.labelResolver: LabelResolver
    get() = formatter

/** The app's name for the current brand. */
fun FeedTextResolver.getAppName(): String = appName()

/** The app's texts, from Koin. */
val ScheduledWorkHolder.labelResolver: LabelResolver
    get() = GlobalContext.get().get()

/** The feed icon of a feed type (a static member of the provider, called on an instance). */
fun FeedContentProvider.getFeedIcon(feedAlgorithm: String, type: String?, appliance: Appliance?): String =
    FeedContentProvider.getFeedIcon(feedAlgorithm, type, appliance)

/** A feed card's extended description whose whole text is [text]. */
fun DescriptionParser.parse(text: String): ExtendedDescription2 = ExtendedDescription2(body = text)

/** Cooker hoods. */
fun ApplianceType.isHood(): Boolean = this == ApplianceType.Hood

/** The kitchen's cooking appliances (ovens, hobs and hoods). */
fun ApplianceType.isTaste(): Boolean = isOven() || isHob() || isHood()

/**
 * Loads the expanded feed view of [detail] (the feed's filter slug): ScopeSuspendLambda shows the
 * progress, then starts the feed update for the slug.
 */
@Suppress("UNCHECKED_CAST")
fun ItemLoader.load(detail: String) {
    viewModelScope.launch(block = ScopeSuspendLambda(this, detail, null) as suspend CoroutineScope.() -> Unit)
}

/** Whether the expanded feed view is loading. */
val FeedV2ExpandedViewState.isLoading: Boolean
    get() = progress

/** [px] pixels of a 160 dpi screen, in pixels of this screen. */
fun app.connectivity2.LabelResolver.Companion.scaledSize(px: Int): Float =
    px * android.content.res.Resources.getSystem().displayMetrics.density

/** The id of the drawable named [name] (see [String.resolveDrawableId]). */
fun app.connectivity2.LabelResolver.Companion.resolveDrawableId(name: String): Int = name.resolveDrawableId()

/** The drawable name of the flag's icon on the product card (the flag's name). */
val app.appliance.model.ApplianceFlag.icon: String
    get() = name

/** What accessibility services read for the flag: the text under the flag's name as its key. */
val app.appliance.model.ApplianceFlag.description: String
    get() = app.connectivity2.ResourceStrings.getString2(app.api.Keys.keyOf(name))
