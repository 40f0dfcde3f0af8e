/*
 * Mirrors screen changes and tracking events into Datadog RUM. When a message names a screen other
 * than the current one, the previous screen is passed to DisplayScreens.logEvent and a view is
 * started for the new name. Periodic state changes switch to the fixed "OneAppEventKey" view in
 * the same way, and Event-type events become custom RUM actions.
 */
package app.vitals

import app.analytics.AnalyticsEvent
import app.connectivity2.FeatureToggleListener
import app.connectivity2.TrackingEventType
import app.ui10.DisplayScreens
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.GlobalRumMonitor

class ScreenTracker : FeatureToggleListener {
    /**
     * Name of the last view started, or null before the first one; repeating the same name starts
     * no new view.
     */
    var currentScreen: String? = null

    override fun onReset() = Unit

    override fun onStateChanged(event: AnalyticsEvent?, periodic: Boolean) {
        if (event != null) {
            if (periodic && currentScreen != "OneAppEventKey") {
                DisplayScreens.logEvent(GlobalRumMonitor.get(), currentScreen)
                GlobalRumMonitor.get().startView("OneAppEventKey", "", emptyMap())
                currentScreen = "OneAppEventKey"
            }
            if (event.type == TrackingEventType.Event) {
                // The whole attribute map is nested under the single key "custom_attributes"
                // rather than being spread into separate action attributes.
                GlobalRumMonitor.get().addAction(
                    RumActionType.CUSTOM,
                    event.name,
                    mapOf(Pair("custom_attributes", event.attributes))
                )
            }
        }
    }

    override fun onEnabledChanged(enabled: Boolean) = Unit

    override fun onMessage(message: String) {
        if (currentScreen != message) {
            val value = message
            DisplayScreens.logEvent(GlobalRumMonitor.get(), currentScreen)
            GlobalRumMonitor.get().startView(value, value, emptyMap())
            currentScreen = value
        }
    }
}
