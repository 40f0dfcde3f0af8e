package extensions

import app.analytics.AnalyticsEvent
import app.api.TextKey
import core.TextResolver
import favorites.FavoriteStrings
import feed.FeedItem
import feednavigation.FeedNavigator
import formatting.LinkOpener

/** The text of [key] with its placeholders filled from [args]. */
fun TextResolver.formatText(key: TextKey?, vararg args: String): String = format(key, *args)

/** The text of [key]. */
fun TextResolver.text(key: TextKey?): String = resolve(key)

/** Opens [item]: its page through [navigator] where it has a route, else its link through [linkOpener]. */
fun openFeedItem(item: FeedItem, navigator: FeedNavigator, linkOpener: LinkOpener) {
    val route = item.route
    if (route != null) navigator.open(route) else linkOpener.open(item.url)
}

/** The text of [key] for the favorites' appliance, its placeholders filled from [args]. */
fun FavoriteStrings.formatText(key: TextKey?, vararg args: String): String = resolver.format(key, *args)

/** Fills the "[applianceCode]" part of the event's name with [code]. */
fun AnalyticsEvent.addApplianceCode(code: String) {
    name = name.replace("[applianceCode]", code)
}
