package extensions

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack
import app.ui11.applyApplianceCode
import app.ui11.putScreenNames

/*
 * The appliance parameters of the expanded view's analytics events (see app.appliance32.CleaningStateEffect).
 */

/** Names [event]'s screen: the expanded view page [prefix] of the appliance's code ([applianceCode] until it is filled). */
fun withExpandedViewScreenNames(event: AnalyticsEvent, prefix: String): AnalyticsEvent =
    event.putScreenNames(prefix + "[applianceCode]")

/** Adds the appliance's code, model, PNC and state to [event] (as ApplianceEventTrack does). */
fun withApplianceData(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

/** Fills the [applianceCode] placeholders of [event] with the appliance's code. */
fun withApplianceCode(event: AnalyticsEvent, appliance: Appliance?) = event.applyApplianceCode(appliance)
