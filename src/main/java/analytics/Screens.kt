package analytics

import app.analytics.AnalyticsEvent
import app.tracking.setScreenName

/** The screens whose views are tracked by name; an entry's screen name is its name as spelled. */
@Suppress("EnumEntryName")
enum class Screens {
    shop;

    /** The screen-view event of this screen. */
    val event: AnalyticsEvent get() = AnalyticsEvent("screen_view").setScreenName(name)
}
