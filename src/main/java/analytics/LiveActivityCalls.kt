package analytics

import app.appliance.model.ApplianceType
import app.connectivity2.TrackingDispatcher
import app.json.JsonFlattener
import app.ui11.ApplianceEventTrackType
import app.ui11.ApplianceNavigation

// What the live activity analytics read under other names than the classes give them.

/** Whether the live activity's appliance type is one the app knows ([ApplianceType.Unsupported] is not). */
internal fun ApplianceType.isSupported(): Boolean = this != ApplianceType.Unsupported

/** The analytics dispatcher the flattener reports to ([JsonFlattener.source]). */
internal val JsonFlattener.tracker: TrackingDispatcher get() = source

/** Sends [event] to the analytics providers ([TrackingDispatcher.sendEvent]). */
internal fun TrackingDispatcher.send(event: app.analytics.AnalyticsEvent) = sendEvent(event)

/** Puts the appliance's code, model and PNC on [event] (ApplianceEventTrackType). */
internal fun ApplianceNavigation.putApplianceIdentity(
    event: app.analytics.AnalyticsEvent,
    type: ApplianceType,
    model: String?,
    pnc: String?,
) = ApplianceEventTrackType(event, type, model, pnc)
