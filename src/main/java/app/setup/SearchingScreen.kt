package app.setup

import app.api.TextKey

/**
 * The screen shown while the app searches for the appliance: its [header] and the lines of its
 * body.
 */
data class SearchingScreen(
    val header: TextKey,
    val bodyLines: List<TextKey>,
) : ApplianceSetupScreen(), HotspotSessionScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S0_NONE
}
