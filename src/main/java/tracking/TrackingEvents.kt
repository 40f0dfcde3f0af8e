package tracking

import app.analytics.AnalyticsEvent
import robots.RobotAppliance

/** The events of the robot settings. */
object TrackingEvents {
    fun voiceSettingsEvent(robot: RobotAppliance): AnalyticsEvent =
        AnalyticsEvent(4, "Meatball_VoiceSettings", mapOf("APPLIANCE_ID" to robot.applianceId))
}
