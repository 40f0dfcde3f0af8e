package app.setup

import app.api.TextKey

/**
 * The setup's alert while the phone sends a firmware update to the appliance
 * (app.dispatch5.ProductSetupReducer): its title and text.
 */
data class CavityPhase(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
) : ApplianceState() {
    override val type: SetupStep get() = SetupStep.FIRMWARE_UPGRADE_IN_PROGRESS
    override val bodyTextKeys: List<TextKey> get() = listOf(bodyTextKey)
    override val isBackDisabled: Boolean get() = true
}
