package app.setup

import app.api.TextKey

/**
 * The setup's alert while the appliance downloads a firmware update
 * (app.dispatch5.ProductSetupReducer): its title and text.
 */
data class DeleteRoutineContinuation(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
) : ApplianceState() {
    override val type: SetupStep get() = SetupStep.FIRMWARE_DOWNLOAD_IN_PROGRESS
    override val bodyTextKeys: List<TextKey> get() = listOf(bodyTextKey)
    override val isBackDisabled: Boolean get() = true
}
