package app.onboarding.action

import app.wellbeing.reducer.Action2

/**
 * A command of the appliance onboarding flow (connect and discover, onboard, enrol, scan the
 * Wi-Fi ...), dispatched to the store; the onboarding reducer and coroutine act on it.
 */
abstract class OnboardingCommand : Action2

/** What the onboarding flow reports back (discovered, discovery failed, a log line). */
abstract class OnboardingEvent : Action2

/** The onboarding flow hit a problem to tell the user about; [message] says what. */
data class Alert(val message: String?) : OnboardingEvent()

/** The appliance was enrolled (registered with the cloud through its network interface). */
object EnrollmentSuccess : OnboardingEvent()
