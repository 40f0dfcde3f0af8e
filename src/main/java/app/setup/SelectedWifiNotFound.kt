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
}
