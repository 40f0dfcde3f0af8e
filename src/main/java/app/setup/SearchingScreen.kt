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
    /** The step of the search for the appliance. */
    override fun stateIdentifier(): SetupStep = SetupStep.SCANNING_FOR_APPLIANCE
}
