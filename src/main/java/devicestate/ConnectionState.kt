package devicestate

import app.appliance.model.ConnectionState as ModelConnectionState

/**
 * Where an appliance's connection stands, as the hero cards tell it: the appliance's own connection
 * states ([of]) and the onboarding ones (waiting for the first connection after onboarding, or that
 * wait timed out). The onboarding entries are in the order of their names.
 */
enum class ConnectionState {
    ConnectionAfterOnboardingTimeout,
    Unknown,
    Updating,
    WaitingForConnectionAfterOnboarding,
    Connected,
    Connecting,
    Disconnected;

    /** Whether the appliance cannot be reached: disconnected, timed out, or no state known yet. */
    fun isUnavailable(): Boolean = this == Disconnected || this == Unknown || this == ConnectionAfterOnboardingTimeout

    companion object {
        /** The connection state of an appliance's reported [state]; Unknown while none is reported. */
        fun of(state: ModelConnectionState): ConnectionState = when (state) {
            ModelConnectionState.Connected -> Connected
            ModelConnectionState.Connecting -> Connecting
            ModelConnectionState.Disconnected -> Disconnected
            ModelConnectionState.Updating -> Updating
            ModelConnectionState.NotSet -> Unknown
        }
    }
}
