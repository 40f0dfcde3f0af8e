package app.networksetup

import app.setup2.ConnectStep
import app.setup2.SetupState

/** How the setup moves on a connection step. */
interface NetworkSetupStrategy {
    fun apply(state: SetupState, step: ConnectStep): SetupState
}
