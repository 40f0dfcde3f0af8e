package analytics

import app.analytics.AnalyticsEvent
import app.tracking.setScreenName

/** Builders of analytics events in the compiled form that the tracked screens call. */
object AnalyticsEventFactory {
    /**
     * The event [name] with [attributes] ([mask] is the constructor's default-argument mask, as
     * in AnalyticsEvent(mask, name, attributes)), reported for the screen [screenName]: its
     * screen_name and screen_class are set to it.
     */
    @JvmStatic
    fun eventForScreen(name: String, attributes: Map<String, *>?, mask: Int, screenName: String): AnalyticsEvent =
        AnalyticsEvent(mask, name, attributes).setScreenName(screenName)

    /** [parameters] with [key] set to [value] (a key already there takes the new value). */
    @JvmStatic
    fun withParameter(key: String, value: Any?, parameters: Map<String, Any?>): Map<String, Any?> =
        parameters + (key to value)
}
