package app.setup

import app.api.TextKey

/**
 * The setup screen shown while the app connects the appliance (and once it has connected, or the
 * attempt failed): header and body for the state, the appliance's label, the text that offers to
 * change the Wi-Fi, the status icon, the texts that rotate while it waits and the next button once
 * connected. [connectionStatus] is what the flow reads to tell an unfinished connection.
 */
data class ConnectingScreen(
    val applianceName: String?,
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    val applianceLabel: String?,
    val changeWifiText: String?,
    val statusIcon: String,
    val showStatusIcon: Boolean,
    override val isScreenLoading: Boolean,
    override val imageToken: String?,
    override val imageUrl: String?,
    override val shouldShowCloseDialog: Boolean,
    override val buttonTextKey: TextKey?,
    override val isBackDisabled: Boolean,
    val connectionStatus: ConnectionStatus,
    val loadingTexts: List<TextKey>?,
    val showUserLogs: Boolean,
) : ApplianceState() {
    override val type = SetupStep.CONNECTING

    /** The state of the connection attempt (the name the setup reducer reads). */
    val status: ConnectionStatus get() = connectionStatus
}
