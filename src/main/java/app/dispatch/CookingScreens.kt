package app.dispatch

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.HasTitle

/** The cooking entry screen; it reports through [tracker], with the screen's [trackingContext]. */
class CookingEntryViewModel(val tracker: AnalyticsTracker, val trackingContext: Any? = null) : ViewModel()

/** The cooking settings screen; it reports through [tracker], with the screen's [trackingContext]. */
class CookingSettingsViewModel(val tracker: AnalyticsTracker, val trackingContext: Any? = null) : ViewModel()

/** The category of an oven program (standard, steam, cleaning ...). */
internal fun CavityUnknownKind.category(): HasTitle = category

/** The cavity of [id] (its name); SINGLE for none or an unknown one. */
internal fun CavityPosition.Companion.fromId(id: String?): CavityPosition =
    CavityPosition.entries.firstOrNull { it.name.equals(id, ignoreCase = true) || it.getLabel() == id } ?: CavityPosition.SINGLE

/** The appliance of the selection. */
internal fun app.selection.ApplianceSelection.current(): Any? = appliance

/** The text of an error, as the screens show it. */
internal val app.support.OneError.details: String? get() = message

/** The feed's slice of the app state. */
internal val app.care.debugmenu.AppState.feed: app.feed3.FeedState get() = feedState

/** The feed's items, recent and older. */
internal val app.feed3.FeedState.items: app.feed12.FeedItemGroups get() = feedItems

/** Whether new feed items wait to be shown. */
internal val app.feed3.FeedState.hasMore: Boolean get() = hasNewItems

internal val app.feed12.FeedItemGroups.recent: List<app.feed12.FeedItem> get() = recentItems

internal val app.feed12.FeedItemGroups.older: List<app.feed12.FeedItem> get() = olderItems

/** The values the app stores for its screens (SuspendDispatchCollector kind 10). */
internal val app.care.debugmenu.AppState.valueCache: app.settings.commands.AppStorageState get() = appStorageState

/** The stored values, by key (none while they load). */
internal val app.settings.commands.AppStorageState.byKey: Map<String?, Any?> get() = appStorages.orEmpty()
