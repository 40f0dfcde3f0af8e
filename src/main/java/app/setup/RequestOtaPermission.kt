/*
 * Holds the texts for the screen that asks permission for over-the-air updates; whether the close
 * dialog shows follows the back-disabled flag passed in.
 */
package app.setup

import app.api.TextKey

data class RequestOTAPermission(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    val isBackDisabled: Boolean,
) : ApplianceRemoval() {
    val screenType = SetupStep.REQUEST_PERMISSION_FOR_OTA
    override fun stateIdentifier() = screenType
    override fun shouldShowCloseDialog(): Boolean = isBackDisabled
}
