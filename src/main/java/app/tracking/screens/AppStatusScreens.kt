package app.tracking.screens

import app.analytics.AnalyticsEvent

/** The analytics screen of the forced-update status page (Home.ForceUpdate). */
object ForceUpdateScreen : ErrorScreenBase(0)

/** The analytics screen of the something-went-wrong status page (Home.SomethingWentWrong); its refresh button sends [refreshEvent]. */
object ErrorScreen : ErrorScreenBase(1) {
    val refreshEvent: AnalyticsEvent
        get() = event
}
