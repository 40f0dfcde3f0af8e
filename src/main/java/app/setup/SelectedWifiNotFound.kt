package app.setup

import app.api.TextKey

/**
 * Shown when the chosen network, named by networkName, was not found.
 */
data class SelectedWifiNotFound(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    val networkName: String,
) : ApplianceState() {
    override val type = SetupStep.SELECTED_WIFI_NOT_FOUND
    /**
     * Back is always disabled on this step.
     */
    override val isBackDisabled = true

    /**
     * The screen as the provisioning screen factory builds it: the network [ssid] that could not
     * be found (else the Wi-Fi the phone was on, [initialWiFiSsid]); [isFiveGhz] is not shown.
     */
    constructor(
        ssid: String?,
        headerTextKey: TextKey,
        bodyTextKey: TextKey,
        buttonTextKey: TextKey,
        secondaryButtonTextKey: TextKey,
        isFiveGhz: Boolean,
        initialWiFiSsid: String?,
    ) : this(headerTextKey, bodyTextKey, buttonTextKey, secondaryButtonTextKey, ssid ?: initialWiFiSsid ?: "")
}
