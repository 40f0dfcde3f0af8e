package common

import app.network.setup.SetupContents
import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus
import app.setup2.SetupState

/**
 * The connection screen of appliance [id] in [status], built by the setup's screens: the joined
 * network's [ssid] as its change-Wi-Fi text, [wifi] as its label, and [message] where there is one.
 */
fun connectionScreen(
    contents: SetupContents,
    id: String,
    status: ConnectionStatus,
    ssid: String? = null,
    wifi: String? = null,
    message: String? = null,
): ApplianceSetupScreen =
    contents.api.buildConnectionStateScreen(id, status, ssid ?: "", message ?: wifi ?: "", false, null, false)

/** Whether the setup still runs: its flow neither finished nor was aborted. */
fun isNetworkSetupActive(state: SetupState): Boolean = !state.screenFlow.isFinished && !state.screenFlow.isAborted

/** The text key of the network bridge's [status] (empty while none is known). */
fun statusTextKey(status: ConnectionStatus?): String = status?.name ?: ""

/** The setup with back navigation turned off ([disabled]) or on. */
fun withBackDisabled(state: SetupState, disabled: Boolean): SetupState =
    state.copy(uiState = state.uiState.copy(backDisabled = disabled))

/** The setup with the connection's [error] kept. */
fun withError(state: SetupState, error: Any?): SetupState =
    state.copy(networkState = state.networkState.copy(connectionError = error))

/** The setup with its flow marked finished, or not. */
fun withFlag(state: SetupState, finished: Boolean): SetupState =
    state.copy(screenFlow = state.screenFlow.copy(isFinished = finished))

/** The setup with the appliance's reconnection [required], or not. */
fun withReconnectRequired(state: SetupState, required: Boolean): SetupState =
    state.copy(networkState = state.networkState.copy(reconnectRequired = required))

/** The setup with the saved network in use, or not. */
fun withSavedNetwork(state: SetupState, saved: Boolean): SetupState =
    state.copy(networkState = state.networkState.copy(hasSavedNetwork = saved))
