package app.features

import app.analytics.AnalyticsEvent

/** The restricted feature mode of the app: the event tracked when a user asks for a password reset in it. */
class RestrictedFeatureMode private constructor() {
    /** The event tracked for a valid password-reset request (its name is the call's own). */
    val trackingEvent: AnalyticsEvent
        get() = AnalyticsEvent("ForgotPassword_ResetRequested")

    companion object {
        val instance: RestrictedFeatureMode = RestrictedFeatureMode()
    }
}
