package app.networkreducer

import app.networksetup.NetworkSetupStrategy
import app.setup2.ConnectStep
import app.setup2.SetupState

/**
 * Reduces a connection step through [strategy]; each step counts as one connection attempt.
 * [kind] is the reducer's kind (the setup reducer builds kind 1, the connection step reducer).
 */
class NetworkSetupReducer(val strategy: NetworkSetupStrategy, val kind: Int) {
    fun reduce(state: SetupState, action: ConnectStep): SetupState {
        val stepped = strategy.apply(state, action)
        return stepped.copy(networkState = stepped.networkState.copy(connectionAttempts = stepped.networkState.connectionAttempts + 1))
    }
}
