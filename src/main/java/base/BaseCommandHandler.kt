package base

import app.analytics.AnalyticsEvent
import wellbeing.RunState2
import wellbeing.SensorType

/**
 * An analytics tracker under its event [name] (app.analytics4.ApplianceExpandedViewTracker): the
 * [event] it builds under that name, and the tracking calls. A tracker answers the calls of the
 * device it was built for; the base sends nothing.
 */
abstract class BaseCommandHandler(val name: String) {

    /** The event of this tracker, under its name, with no parameters yet. */
    val event: AnalyticsEvent = AnalyticsEvent(name, emptyMap<String, Any?>())

    open fun addLegalGroup(event: AnalyticsEvent) {}

    open fun trackPowerState(power: RunState2) {}

    open fun trackQuickGlance(type: SensorType) {}

    open fun trackStartStop(startAction: Boolean) {}
}
