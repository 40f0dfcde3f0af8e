/*
 * Carries the texts and image for the open-door instruction screen, along with its step.
 */
package app.setup

import app.api.TextKey

internal data class S15OpenApplianceDoor(
    override val headerTextKey: TextKey,
    override val imageToken: String,
    override val imageAltTextKeyString: String?,
    override val buttonTextKey: TextKey,
) : ApplianceState() {
    /**
     * stepState numbers this step STEP_THREE plus offset, or STEP_TWO plus guestOffset in the UAR
     * flow.
     */
    override val stateIdentifier = ScreenType.S15_OPEN_APPLIANCE_DOOR
}
