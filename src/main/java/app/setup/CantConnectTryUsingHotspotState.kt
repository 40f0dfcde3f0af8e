/*
 * Dismissible ApplianceState for the CANT_CONNECT_TRY_USING_HOTSPOT step, holding a header,
 * optional body lines, a primary and an optional secondary button key, and a required error code.
 */
package app.setup

import app.api.TextKey

data class CantConnectTryUsingHotspotState(
    override val headerTextKey: TextKey,
    override val bodyTexts: ArrayList<TextKey>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String
) : ApplianceState() {
    override val type = SetupStep.CANT_CONNECT_TRY_USING_HOTSPOT
    override val isDismissible = true
}
