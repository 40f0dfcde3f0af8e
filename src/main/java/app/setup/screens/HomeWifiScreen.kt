package app.setup.screens

import app.api.TextKey
import app.setup.ApplianceState
import app.setup.SetupStep

/**
 * The home Wi-Fi screen of the setup: the header and body, the text while the networks are being
 * fetched, the password field's placeholder, the next button and the button for another network;
 * whether the password is shown, whether the next button is enabled, and whether the networks are
 * still being fetched.
 */
data class HomeWifiScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    val fetchingTextKey: TextKey,
    val passwordPlaceholderKey: TextKey,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    val isPasswordVisible: Boolean,
    val isNextEnabled: Boolean,
    val isFetching: Boolean,
    /** The name of the network the appliance is to join, as the user gives it. */
    val networkName: String = "",
    /** The message under the password (an empty password where one is needed); none when null. */
    val errorTextKey: TextKey? = null,
) : ApplianceState() {
    override val type = SetupStep.CONNECT_APPLIANCE_TO_HOME_WIFI
    override val isScreenLoading: Boolean get() = isFetching
}
