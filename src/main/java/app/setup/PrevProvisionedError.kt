package app.setup

import app.api.TextKey

/**
 * The error screen for an appliance that was set up before (app.onboarding2.ProvisioningScreens
 * .buildErrorScreen builds it): the appliance it is about, its texts, the error button and the
 * error code shown with it.
 */
data class PrevProvisionedError(
    val applianceIdentifier: String?,
    val header: TextKey,
    val body: TextKey,
    val searchAgainButton: TextKey,
    val errorButton: TextKey?,
    val errorCode: String?,
) : ApplianceSetupScreen(), DeviceQueryScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S23_SOMETHING_WENT_WRONG
}
