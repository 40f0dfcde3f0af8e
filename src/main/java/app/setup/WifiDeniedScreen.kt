package app.setup

import app.api.TextKey

/**
 * The screen shown when the Wi-Fi permission was denied: its [header], [body] and button.
 */
data class WifiDeniedScreen(
    val header: TextKey,
    val body: TextKey,
    val button: TextKey,
) : ApplianceSetupScreen(), ConfigScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S0_NONE
}
