package app.setup

import app.api.TextKey

/**
 * The screen shown when the appliance's network could not be turned on in time: [header] and
 * [body], the button that starts over and the button the error resolver gives for the error
 * (none when it gives none).
 */
data class ConnectionTimeoutScreen(
    val header: TextKey,
    val body: TextKey,
    val startOverButton: TextKey,
    val errorButton: TextKey?,
) : ApplianceSetupScreen(), ActiveSessionScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S23_SOMETHING_WENT_WRONG
}
