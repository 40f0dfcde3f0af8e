package app.clicks

import app.feed.model.FeedItem2
import feednavigation.FeedNavigator
import formatting.LinkOpener
import org.koin.core.context.GlobalContext

/**
 * A tap on a list row, merged by the build and told apart by [kind]: 11 opens a feed row
 * ([FeedItem2]): its page where it has a route, else its link (through the app's feed navigator and
 * link opener). Other kinds do nothing.
 */
class ClickHandler(private val kind: Int, private val item: Any?) : () -> Unit {
    override fun invoke() {
        if (kind != 11) return
        val row = item as? FeedItem2 ?: return
        val koin = GlobalContext.getOrNull() ?: return
        val route = row.route
        if (route != null) {
            koin.getOrNull<FeedNavigator>()?.open(route)
        } else if (row.url != null) {
            koin.getOrNull<LinkOpener>()?.open(row.url)
        }
    }
}
