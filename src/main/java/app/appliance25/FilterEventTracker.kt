package app.appliance25

import fr.ApplianceData
import appliance.cooking.ui.FanControlEvent
import appliance.cooking.ui.FilterGuideEvent
import app.connectivity2.TrackingDispatcher
import app.analytics.AnalyticsEvent
import app.ui11.applyApplianceCode
import app.ui11.putScreenNames
import app.analytics4.ApplianceRemoteTracker.Companion as ScreenParamsBuilder

/** Handles tracking for the hood's meatball menu and expanded remote view. */
class FilterEventTracker(val analytics: TrackingDispatcher) {

    /** Tracks the fan control event [event] of [appliance] (as [trackFilterEvent]). */
    fun send(appliance: ApplianceData, event: FanControlEvent, label: String?) = trackFilterEvent(appliance, event, label)

    /** Tracks the fan control change [event] of [appliance] (as [trackFilterEvent]); other appliances go untracked. */
    fun onChanged(appliance: Any?, event: FanControlEvent, label: String? = null) {
        if (appliance is ApplianceData) trackFilterEvent(appliance, event, label)
    }

    /** Tracks the screen [screen] of [appliance] (as [trackScreenView]). */
    fun sendGuide(appliance: ApplianceData, screen: FilterGuideEvent) = trackScreenView(appliance, screen)

    /**
     * Tracks meatball menu and expanded view actions. Event names end with the appliance code.
     */
    fun trackFilterEvent(appliance: ApplianceData, eventIdType: FanControlEvent, label: String?) {
        // Every event name ends with an underscore and the appliance code, so all sent events
        // carry the code.
        val applianceCode = appliance.type.code
        val suffix = "_$applianceCode"

        // All fixed events are built up front on each call, though only one is sent.
        val resetEvent = AnalyticsEvent(4, "Meatball_ResetFilter$suffix", ScreenParamsBuilder.screenParams("Meatball.ResetFilter"))
            .apply { applyApplianceCode(appliance) }
        val guideEvent = AnalyticsEvent(4, "Meatball_FilterGuide$suffix", ScreenParamsBuilder.screenParams("Meatball.FilterGuide"))
            .apply { applyApplianceCode(appliance) }
        val fanTimerEvent = AnalyticsEvent(4, "Remote_ExpandedView_FanTimer$suffix", ScreenParamsBuilder.screenParams("Home.ExpandedView.FanTimer"))
            .apply { applyApplianceCode(appliance) }
        val childLockEvent = AnalyticsEvent(4, "Remote_ExpandedView_ChildLock$suffix", ScreenParamsBuilder.screenParams("Home.ExpandedView.ChildLock"))
            .apply { applyApplianceCode(appliance) }
        val stopAlarmEvent = AnalyticsEvent(4, "Remote_ExpandedView_StopAlarm$suffix", ScreenParamsBuilder.screenParams("Home.ExpandedView.HB"))
            .apply { applyApplianceCode(appliance) }

        val event = when (eventIdType) {
            FanControlEvent.FILTER_RESET_MAIN -> resetEvent
            FanControlEvent.FILTER_RESET_GUIDE -> guideEvent
            // The screen name ends with the label, so a null label yields the text "null" in it.
            FanControlEvent.FAN_TOGGLE -> AnalyticsEvent(4, "Remote_ExpandedView_${"Fan"}$suffix", ScreenParamsBuilder.screenParams("Home.ExpandedView.Hob_Fan_$label"))
                .apply { applyApplianceCode(appliance) }
            // Here the label follows "Home.ExpandedView._", so it must carry the whole screen
            // suffix; null gives "null".
            FanControlEvent.FAN_SPEED -> AnalyticsEvent(4, "Remote_ExpandedView_${"FanSpeed"}$suffix", ScreenParamsBuilder.screenParams("Home.ExpandedView._$label"))
                .apply { applyApplianceCode(appliance) }
            FanControlEvent.FAN_TIMER -> fanTimerEvent
            FanControlEvent.CHILD_LOCK -> childLockEvent
            FanControlEvent.STOP_ALARM -> stopAlarmEvent
        }
        // Exactly one event is sent per call, since the when covers every fan control event.
        analytics.sendEvent(event)
    }

    /**
     * Tracks meatball menu and remote view screens as screen_view events with their screen names.
     */
    fun trackScreenView(appliance: ApplianceData, screenType: FilterGuideEvent) {
        // This event is built, named and discarded; only the events below are sent.
        AnalyticsEvent(6, "screen_view", null).putScreenNames("Meatball.")
        val logEvent = AnalyticsEvent(6, "screen_view", null)
            .apply { applyApplianceCode(appliance) }
        // Also built and discarded without sending.
        AnalyticsEvent(6, "screen_view", null).putScreenNames("RemoteView.")
        val applianceCode = appliance.type.code
        // Remote view screen names end with a dot and the appliance code; meatball screens do not.
        val suffix = "." + applianceCode
        val tab2Event = "$suffix"
        val tab3Event = AnalyticsEvent(6, "screen_view", null)
            .apply { applyApplianceCode(appliance) }

        // Meatball screens send the appliance-coded event under a plain name, remote view screens
        // append the code suffix; one screen_view per call.
        when (screenType) {
            FilterGuideEvent.MEATBALL_FILTER_GUIDE -> {
                logEvent.putScreenNames("Meatball.FilterGuide")
                analytics.sendEvent(logEvent)
            }
            FilterGuideEvent.MEATBALL_FILTER_RESET -> {
                logEvent.putScreenNames("Meatball.ResetFilter")
                analytics.sendEvent(logEvent)
            }
            FilterGuideEvent.EXPANDED_VIEW -> {
                tab3Event.putScreenNames("RemoteView.Main" + tab2Event)
                analytics.sendEvent(tab3Event)
            }
            FilterGuideEvent.FAN_SPEED -> {
                tab3Event.putScreenNames("RemoteView.FanSpeed" + tab2Event)
                analytics.sendEvent(tab3Event)
            }
            FilterGuideEvent.FAN_TIMER -> {
                tab3Event.putScreenNames("RemoteView.FanTimer" + tab2Event)
                analytics.sendEvent(tab3Event)
            }
        }
    }
}
