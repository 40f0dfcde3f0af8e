package app.setup

import app.api.TextKey

/**
 * The screen shown when no appliance was found: its [header], the button that searches again,
 * the image of the current screen content with its alt text, the content's own header, the tips
 * shown below and the content's body texts (the content-derived fields are null without content).
 */
data class NoApplianceFound(
    val header: TextKey,
    val searchAgainButton: TextKey,
    val imageUrl: String?,
    val imageAltText: String?,
    val contentHeader: String?,
    val tips: List<TextKey>,
    val bodyTexts: List<*>?,
) : ApplianceSetupScreen(), WifiStepScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S28_COULD_NOT_IDENTIFY_DEVICE
}
