/*
 * Dismissible ApplianceState typed MAJOR_APPLIANCES_WRONG_WIFI_PASSWORD; the body keys may be
 * null, but a secondary button key is always required.
 */
package app.setup

import app.api.TextKey

data class WrongWifiPasswordState(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    override val errorCode: String
) : ApplianceState() {
    override val type = SetupStep.MAJOR_APPLIANCES_WRONG_WIFI_PASSWORD
    override val isDismissible = true
}
