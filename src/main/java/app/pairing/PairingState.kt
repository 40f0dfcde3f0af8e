package app.pairing

import app.connectivity.ConnectionState

/** How far pairing has come: not started, running, done or failed. */
enum class PairingProgress {
    IDLE,
    RUNNING,
    DONE,
    FAILED,
}

/** The state of pairing an appliance: its connection and how far the pairing has come. */
data class PairingState(
    val connectionState: ConnectionState = ConnectionState.CONNECTING,
    val progress: PairingProgress = PairingProgress.IDLE,
)
