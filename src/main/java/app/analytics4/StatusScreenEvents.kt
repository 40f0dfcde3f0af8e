package app.analytics4

import analytics.AnalyticsEventFactory
import app.analytics.AnalyticsEvent
import app.tracking.screens.ScreenEventBase

// The status pages' screens in the shape app/ui10/AppStatusContent.kt reads them (a screen with its
// screen-view event); the event name is the screen name with underscores, as Home_ForceUpdate is
// for Home.ForceUpdate.

/** The analytics screen of the offline status page (Home.Offline). */
object HomeOfflineScreen2 : ScreenEventBase("Home.Offline") {
    val event: AnalyticsEvent = AnalyticsEventFactory.eventForScreen("Home_Offline", null, 6, screenName)
}

/** The analytics screen of the services-unavailable status page (Home.Unavailable). */
object HomeUnavailableScreen2 : ScreenEventBase("Home.Unavailable") {
    val event: AnalyticsEvent = AnalyticsEventFactory.eventForScreen("Home_Unavailable", null, 6, screenName)
}

/** The analytics screen of the account-services-unavailable status page. */
object AccountServicesUnavailableScreen2 : ScreenEventBase("Main.AccountServicesUnavailableScreen") {
    val event: AnalyticsEvent =
        AnalyticsEventFactory.eventForScreen("Main_AccountServicesUnavailableScreen", null, 6, screenName)
}
