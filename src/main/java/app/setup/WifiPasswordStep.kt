package app.setup

import app.api.TextKey

/**
 * The step that asks for the password of the network [networkName] for the appliance
 * [applianceIdentifier] (the provisioning reducer's ShowWifiPassword): its texts, the password to
 * fill in, the message of a wrong or too short password ([isWrongPassword], [errorCode]).
 */
data class WifiPasswordStep(
    val applianceIdentifier: String,
    val headerTextKey: TextKey,
    val bodyTextKey: TextKey,
    val placeholderTextKey: TextKey,
    val password: String,
    val errorTextKey: TextKey,
    val rememberHeaderTextKey: TextKey,
    val rememberBodyTextKey: TextKey,
    val buttonTextKey: TextKey,
    val isLoading: Boolean,
    val networkName: String,
    val isWrongPassword: Boolean,
    val errorCode: String?,
    val rememberPassword: Boolean,
) : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.S5_NETWORK_CREDENTIALS
}
