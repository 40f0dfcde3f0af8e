package app.setup.screens

import app.api.TextKey
import app.setup.ApplianceState
import app.setup.SetupStep

/*
 * The error screens of the provisioning flow that ProvisioningUiFactory builds: a header, the body
 * paragraphs (texts and text keys, the error code paragraph last), a primary button, the button the
 * error resolver offers (if any) and the error code.
 */

/** The appliance could not connect to the router. */
data class CantConnectToRouterState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String,
) : ApplianceState() {
    override val type = SetupStep.CANT_CONNECT_WIFI
}

/** The appliance could not connect to the Wi-Fi network (the cause picks the texts). */
data class CantConnectWifiState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String,
) : ApplianceState() {
    override val type = SetupStep.CANT_CONNECT_WIFI
}

/** The connection attempt timed out. */
data class ConnectionTimeoutState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String,
) : ApplianceState() {
    override val type = SetupStep.CONNECTION_TIMEOUT
}

/** A step of the setup timed out; the user resets the appliance's Wi-Fi and tries again. */
data class ErrorTimeoutState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String,
) : ApplianceState() {
    override val type = SetupStep.CONNECTION_TIMEOUT
}

/** The Wi-Fi assistant of the appliance reported an error. */
data class WifiAssistErrorState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String,
) : ApplianceState() {
    override val type = SetupStep.WIFI_ASSIST_ERROR
}

/** The product is discontinued and can't be set up; the user can contact support. */
data class DiscontinuedState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
) : ApplianceState() {
    override val type = SetupStep.APPLIANCE_NOT_SUPPORTED
}

/** The appliance updates over the phone's hotspot; the user waits, then connects it to the router. */
data class HotspotWaitState(
    override val headerTextKey: TextKey,
    override val bodyTexts: List<Any>?,
    override val buttonTextKey: TextKey,
) : ApplianceState() {
    override val type = SetupStep.CONNECT_APPLIANCE_TO_HOTSPOT
}

/** The chosen Wi-Fi network can't be used (a 5 GHz network, for instance): search again or pick another. */
data class SelectedWifiCantConnect(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    val networkName: String?,
) : ApplianceState() {
    override val type = SetupStep.SELECTED_WIFI_NOT_FOUND
}
