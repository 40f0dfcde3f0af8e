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
}
