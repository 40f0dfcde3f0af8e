package app.setup

import app.api.TextKey

/**
 * The screen shown when the appliance's network is not found: connect the phone to the
 * appliance's Wi-Fi in the settings, or say that the network can't be found
 * (app.onboarding2.ProvisioningScreens.parseScanResult builds it).
 */
data class AdvisorSearchResponse(
    val header: TextKey,
    val body: TextKey,
    val settingsButton: TextKey,
    val cantFindButton: TextKey,
) : ApplianceSetupScreen(), ScanResultScreen {
    override fun stateIdentifier(): SetupStep = SetupStep.S20_CONNECT_TO_APPLIANCE
}
