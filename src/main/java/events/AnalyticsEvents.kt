package events

import app.tracking.screens.ScreenEvent

/** An analytics event of the sign-in flow, named by its [key]. */
class AuthAnalyticsEvent(val key: Any)

/** The analytics events of the sign-in screens. */
object AnalyticsEvents {
    /** The sign-in screen, as a screen view. */
    val signInScreen: Any = SignInScreen

    /** A sign-in attempt. */
    val signIn: AuthAnalyticsEvent = AuthAnalyticsEvent("signIn")

    private object SignInScreen : ScreenEvent(0)
}
