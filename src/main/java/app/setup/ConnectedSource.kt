package app.setup

import app.api.TextKey

/**
 * Screen state for naming the appliance once it is connected: the labels are text keys, [testId]
 * holds the name shown in the field, and [statusText] whether the entered name is valid.
 */
data class ConnectedSource(
    val identifier: String,
    val header: TextKey,
    val title: TextKey,
    val body: TextKey,
    val testId: String,
    val onPrimary: TextKey,
    val primaryEnabled: Boolean,
    val statusText: Boolean,
) : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = SetupStep.S9_NAME_YOUR_APPLIANCE
}
