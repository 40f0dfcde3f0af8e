package app.analytics4

import app.connectivity2.TrackingDispatcher
import app.ui10.logEvent as logNamedEvent

/**
 * Logs the analytics event [name] with its [label] (the onboarding's sign-in source, as
 * app.navigation12.OnboardingSupport logs it), as the "Source" property of the event.
 */
fun TrackingDispatcher.logEvent(name: String, label: String) {
    logNamedEvent(name, source = label)
}
