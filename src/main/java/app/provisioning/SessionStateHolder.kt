package app.provisioning

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of the running provisioning session (the status polling), shared through
 * Koin: a failing onboarding cancels it and clears it, so the next poll makes a new one.
 */
class SessionStateHolder {
    var sessionState: CoroutineScope? = null
}
