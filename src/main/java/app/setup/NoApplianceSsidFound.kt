/*
 * Describes the setup page shown when no appliance network is found, and exposes its keys through
 * the step accessors.
 */
package app.setup

import app.internal.ProgramFactoryStep

import app.api.TextKey

data class NoApplianceSsidFound(
    val headerTextKey: TextKey,
    val bodyTextKeys: List<TextKey>?,
    val buttonTextKey: TextKey,
    val secondaryButtonTextKey: TextKey?,
) : SetupPage(), ProgramFactoryStep {
    val screenType = SetupStep.NO_APPLIANCE_SSID_FOUND
    override fun stateIdentifier() = screenType
    override fun getSecondaryAction() = secondaryButtonTextKey
    override fun getPrimaryAction(): TextKey = buttonTextKey
    /**
     * The back action reuses the secondary button key, so both are null together and relabelling
     * one relabels the other.
     */
    override fun getBackAction(): TextKey? = secondaryButtonTextKey
    override fun getItems(): List<TextKey>? = bodyTextKeys
}
