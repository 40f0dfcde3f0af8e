package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** The expanded view's appliance, as its handlers read it (the same as [ExpandedViewAnalytics.tracker]). */
val ExpandedViewAnalytics.applianceHolder: ExpandedViewTracker
    get() = tracker

/** The appliance shown now (the same as [ExpandedViewTracker.getAppliance]). */
fun ExpandedViewTracker.appliance(): Appliance? = getAppliance()

/** The event of a visit to one entry of a robot's cleaning history. */
fun ExpandedViewAnalytics.historyDetailsEvent(): AnalyticsEvent = AnalyticsEvent("historyDetails")
