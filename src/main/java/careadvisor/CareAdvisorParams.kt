package careadvisor

import app.analytics.AnalyticsEvent

/**
 * The care advisor parameter of a command's analytics event (see RemoteStartHandler): whether the
 * command runs the care advisor's suggested settings unchanged or with the user's changes. The key
 * is a placeholder: no file gives it.
 */
object CareAdvisorParams {
    const val KEY = "CARE_ADVISOR_UNCHANGED"

    /** Adds to [event] whether the care advisor's settings were applied [unchanged]. */
    @JvmStatic
    fun put(event: AnalyticsEvent, unchanged: Boolean) {
        event.parameters = (event.parameters ?: emptyMap()) + (KEY to unchanged.toString())
    }
}
