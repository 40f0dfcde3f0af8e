package app.analytics5

/**
 * The names of the screens the analytics track, for the callers that name them here (the profile
 * menu's sign-in entry, app.coroutine.timed.ApplianceRouteAction); each name is the screen's own
 * (placeholder values, README).
 */
object AnalyticsScreens {
    /** A screen's tracked name, as its callers read it ([value]). */
    class TrackedName(@JvmField val value: Any?)

    /** The sign-in screen. */
    object signIn {
        @JvmField
        val screenName: TrackedName = TrackedName("signIn")
    }
}
