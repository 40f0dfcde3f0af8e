package app.setup

import app.api.TextKey

/**
 * The screen shown when the first appliance was found: its [header], the found devices as cards,
 * the primary button, the button that stops showing the screen (only in the magic flow), and
 * whether it is loading (the second flag is also set in the magic flow).
 */
data class FirstApplianceFound(
    val header: TextKey,
    val deviceCards: List<*>,
    val primaryButton: TextKey,
    val doNotShowButton: TextKey?,
    val isLoading: Boolean,
    val isMagicOrLoading: Boolean,
) : ApplianceSetupScreen(), PairingStepScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S0_NONE
}
