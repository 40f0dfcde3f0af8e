package app.setup

import app.api.TextKey

/**
 * The screen that asks to turn the appliance on: the current screen content's header, the
 * screen's [header], the content's body texts, image and animation with their alt texts (null
 * without content), the next button and the images of all the contents (null when there are none).
 */
data class TurnOnScreen(
    val contentHeader: String?,
    val header: TextKey,
    val bodyTexts: List<*>?,
    val imageUrl: String?,
    val lottieUrl: String?,
    val imageAltText: String?,
    val lottieAltText: String?,
    val nextButton: TextKey,
    val imageUrls: List<*>?,
) : ApplianceSetupScreen(), BatchScreen {
    /** The turn-on step (app.provisioning.entity.ApplianceScreen: its content "6.0TurnonAppliance"). */
    override fun stateIdentifier(): SetupStep = SetupStep.TURN_ON_APPLIANCE
}
