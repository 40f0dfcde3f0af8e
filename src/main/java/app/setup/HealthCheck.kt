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
    override fun stateIdentifier(): SetupStep = SetupStep.S0_NONE
}
