/*
 * Carries the data for the plug-in instruction screen; its alt text defaults to null and its close
 * dialog defaults to on.
 */
package app.setup

import app.api.TextKey

internal data class S18PlugInAppliance(
    override val headerTextKey: TextKey,
    override val imageToken: String,
    override val imageAltTextKeyString: String? = null,
    override val buttonTextKey: TextKey,
    override val shouldShowCloseDialog: Boolean = true
) : ApplianceState() {
    /**
     * stepState numbers this step with the other appliance-preparation steps.
     */
    override val stateIdentifier = ScreenType.S18_PLUG_IN_APPLIANCE
}
