package app.network.setup

import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus

/** The setup steps of the network setup, built by the setup's screen factory ([api]). */
class SetupContents(val api: NetworkSetupApi) {

    /** The connecting step for the appliance in [status], at try number [attempt] (null: none counted). */
    fun connectingStep(status: ConnectionStatus, attempt: Int?): ApplianceSetupScreen =
        api.buildConnectionStateScreen("", status, "", "", false, attempt, false)

    /** The step shown when the setup refreshes: the app connects again. */
    fun refreshStep(): ApplianceSetupScreen = connectingStep(ConnectionStatus.CONNECTING, null)

    /** The step shown once the appliance onboards on its own: it is connecting. */
    fun disableStep(): ApplianceSetupScreen = connectingStep(ConnectionStatus.CONNECTING, null)

    /** The connection screen of appliance [id] in [status]. */
    private fun statusStep(id: String, status: ConnectionStatus): ApplianceSetupScreen =
        api.buildConnectionStateScreen(id, status, "", "", false, null, false)

    /** The step that connects to the appliance [applianceId]. */
    fun applianceByIdScreen(applianceId: String): ApplianceSetupScreen = statusStep(applianceId, ConnectionStatus.CONNECTING)

    /** The step for the appliance's reported [deviceState]: connecting while it may still [retry], else failed. */
    fun deviceStateScreen(deviceState: Any?, retry: Boolean): ApplianceSetupScreen =
        statusStep(deviceState?.toString() ?: "", if (retry) ConnectionStatus.CONNECTING else ConnectionStatus.FAILED)

    fun waterTrayScreen(identifier: String): ApplianceSetupScreen = statusStep(identifier, ConnectionStatus.CONNECTING)

    fun applianceSelectionScreen(identifier: String): ApplianceSetupScreen = statusStep(identifier, ConnectionStatus.CONNECTING)

    fun applyScreen(identifier: String): ApplianceSetupScreen = statusStep(identifier, ConnectionStatus.CONNECTING)

    fun connectingStepScreen(applianceId: String): ApplianceSetupScreen = statusStep(applianceId, ConnectionStatus.CONNECTING)

    /** The step that asks to try the network [ssid] again: the appliance could not join it. */
    fun retryConnectScreen(applianceId: String, ssid: String): ApplianceSetupScreen = api.buildWifiCantConnectScreen(ssid, ssid)

    /** The first connection step, joining [ssid]; the NIU5 shows the communicating wording. */
    fun startScreen(ssid: String, isNiu5: Boolean): ApplianceSetupScreen =
        api.buildConnectionStateScreen("", ConnectionStatus.CONNECTING, ssid, "", isNiu5, null, false)

    fun setupEffectScreen(): ApplianceSetupScreen = refreshStep()

    fun setupRetryScreen(applianceId: String): ApplianceSetupScreen = statusStep(applianceId, ConnectionStatus.CONNECTING)

    fun setupEventScreen(payload: Any?): ApplianceSetupScreen = statusStep(payload?.toString() ?: "", ConnectionStatus.CONNECTING)
}
