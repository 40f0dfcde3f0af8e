package app.onboarding

import app.callbacks.OnboardingCallbacks
import app.onboarding.action.OnboardingCommand
import app.setup2.SetupState

/**
 * The onboarding's reducer, run before the provisioning reducer on an onboarding command. It records
 * the command as the connection's last; the provisioning reducer does the rest.
 */
class OnboardingReducer(val callbacks: OnboardingCallbacks) {
    fun reduce(state: SetupState, action: OnboardingCommand): SetupState =
        state.copy(link = state.link.copy(lastCommand = action))
}
