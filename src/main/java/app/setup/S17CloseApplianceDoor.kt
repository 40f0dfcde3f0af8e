/*
 * Carries the data for the close-door instruction screen, which by default asks the user before
 * closing.
 */
package app.setup

import app.api.TextKey

internal data class S17CloseApplianceDoor(
    override val headerTextKey: TextKey,
    override val imageToken: String,
    override val imageAltTextKeyString: String? = null,
    override val buttonTextKey: TextKey,
    override val shouldShowCloseDialog: Boolean = true
) : ApplianceState() {
    /**
     * stepState numbers this step the same way as the open-door step.
     */
    override val stateIdentifier = ScreenType.S17_CLOSE_APPLIANCE_DOOR
}
