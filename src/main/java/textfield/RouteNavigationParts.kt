package textfield

import app.analytics.AnalyticsEvent
import app.analytics4.ExpandedViewAnalytics
import app.analytics4.ExpandedViewTracker
import app.appliance.model.Appliance
import app.tracking.params.setApplianceEventParameters
import app.tracking.params.setCommonEventParameters
import app.ui11.ApplianceNavigation

// What RouteNavigationAction's map tap (kind 2) reads, under the names it gives them: the analytics'
// appliance session and the tag groups that the expanded view's events carry (as
// ExpandedViewAnalytics.buildMapNavBarEvent adds them).

/** The appliance the expanded view's events are about. */
internal val ExpandedViewAnalytics.session: ExpandedViewTracker get() = tracker

internal fun ExpandedViewTracker.details(): Appliance? = getAppliance()

/** The common parameters of an appliance event. */
internal fun ApplianceNavigation.appendPrimaryTags(event: AnalyticsEvent, appliance: Appliance?) {
    event.setCommonEventParameters(appliance)
}

/** The appliance's own parameters. */
internal fun ApplianceNavigation.appendSecondaryTags(event: AnalyticsEvent, appliance: Appliance?) {
    event.setApplianceEventParameters(appliance)
}
