package screens

import app.api.TextKey
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep

/** A screen of the setup flow. */
typealias SetupScreen = ApplianceSetupScreen

/** Why a setup step failed, as a screen reports it. */
enum class SetupError { COULD_NOT_FIND_SAVED_NETWORK }

/** The steps of the connection, page by page, with its buttons; [isLoading] while the step runs. */
data class ConnectionStepsScreen(
    val headerTextKey: TextKey,
    val pageModels: List<Any?>,
    val buttonTextKey: TextKey,
    val secondaryButtonTextKey: TextKey?,
    val isLoading: Boolean,
    val showHelpLink: Boolean,
) : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.CONNECTING
}

/** The steps of joining the network [networkName], page by page, with its buttons; [isLoading] while the step runs. */
data class NetworkStepsScreen(
    val headerTextKey: TextKey,
    val pageModels: List<Any?>,
    val buttonTextKey: TextKey,
    val isLoading: Boolean,
    val secondaryButtonTextKey: TextKey?,
    val subtitleTextKey: TextKey?,
    val networkName: String?,
    val showHelpLink: Boolean,
) : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.S5_NETWORK_CREDENTIALS
}

/** The list of networks to choose the appliance's from. */
data object NetworkSelectionScreen : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.NETWORK_LIST
}
