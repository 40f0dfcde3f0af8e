package app.setup

import app.api.TextKey

/**
 * The screen that asks whether the appliance's network is on: the current screen content's
 * header, the screen's [header], the content's body texts, the screen's body, the content's image
 * and animation with their alt texts (null without content), and the yes and no buttons.
 */
data class HealthCheck(
    val contentHeader: String?,
    val header: TextKey,
    val bodyTexts: List<*>?,
    val body: TextKey,
    val imageUrl: String?,
    val imageAltText: String?,
    val lottieUrl: String?,
    val lottieAltText: String?,
    val yesButton: TextKey,
    val noButton: TextKey,
) : ApplianceSetupScreen(), ProgressScreen {
    /** The step that turns the appliance's network on (ApplianceScreen: its content "7.0TurnonNetwork"). */
    override fun stateIdentifier(): SetupStep = SetupStep.TURN_ON_APPLIANCE_AP
}
