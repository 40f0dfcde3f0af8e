package app.setup

import app.api.TextKey

/**
 * The screen that asks to plug the appliance in: its [header], the next button, the current
 * screen content's header, image and alt text and body texts (null without content), and the
 * steps shown below.
 */
data class PlugInScreen(
    val header: TextKey,
    val nextButton: TextKey,
    val contentHeader: String?,
    val imageUrl: String?,
    val imageAltText: String?,
    val bodyTexts: List<*>?,
    val steps: List<TextKey>,
) : ApplianceSetupScreen(), HotspotScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S18_PLUG_IN_APPLIANCE
}
