package app.ui10

import app.analytics.AnalyticsEvent

/** The base of the feed items' analytics event builders (no members of its own). */
abstract class AnalyticsEventFactory

/**
 * Adds the appliance's name to the event's attributes, under APPLIANCE_NAME beside the
 * APPLIANCE_CODE, APPLIANCE_MODEL and APPLIANCE_PNC keys that app.ui11.ApplianceEventTrack adds.
 */
fun AnalyticsEvent.addApplianceName(name: String) {
    params = (params ?: emptyMap()) + mapOf("APPLIANCE_NAME" to name)
}
