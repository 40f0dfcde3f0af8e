package app.events

/**
 * The analytics events of the onboarding that app.navigation12.OnboardingSupport logs, in the
 * catalog in force ([current]). No file gives their names, so each is its name as the code spells
 * it (placeholder).
 */
object AnalyticsEvents {
    /** The catalog of event names in force. */
    val current: Catalog = Catalog()

    class Catalog {
        /** The setup (onboarding) is complete. */
        val setupComplete: NamedEvent = NamedEvent("setupComplete")

        /** A sign-in method was chosen. */
        val signInMethod: NamedEvent = NamedEvent("signInMethod")
    }

    /** An analytics event, by its [name]. */
    class NamedEvent(val name: String)
}
