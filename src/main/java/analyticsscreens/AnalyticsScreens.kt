package analyticsscreens

/** The screens the analytics name; a screen's name is the entry's name. */
enum class AnalyticsScreens {
    WARRANTIES;

    val screenName: String get() = name

    companion object {
        /** The remote control screen (its screen name is the group's name). */
        val remote: ScreenGroup = ScreenGroup("remote")
    }
}

/** A screen group of the analytics: the screen view [event] of the screen named [screenName]. */
class ScreenGroup(val screenName: String) {
    val event: app.analytics.AnalyticsEvent
        get() = app.analytics.AnalyticsEvent(screenName)
}
