package tracking

import app.analytics.AnalyticsEvent
import robots.RobotAppliance

/** The events of the robot settings. */
object TrackingEvents {
    fun voiceSettingsEvent(robot: RobotAppliance): AnalyticsEvent =
        AnalyticsEvent(4, "Meatball_VoiceSettings", mapOf("APPLIANCE_ID" to robot.applianceId))

    /**
     * The event of opening [feature] of an appliance ([descriptor]); its name and attribute keys
     * are placeholders named after the call (README).
     */
    fun featureOpened(descriptor: Any?, feature: analytics.Feature): AnalyticsEvent =
        AnalyticsEvent(4, "featureOpened", mapOf("FEATURE" to feature.name, "APPLIANCE" to descriptor.toString()))
}
