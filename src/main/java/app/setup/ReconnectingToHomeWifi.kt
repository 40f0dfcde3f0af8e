/*
 * Describes the screen shown while one appliance reconnects to the home Wi-Fi; it starts in the
 * loading state by default and can be swiped away.
 */
package app.setup

import app.api.TextKey

data class ReconnectingToHomeWifi(
    val applianceIdentifier: String,
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey,
    override val isScreenLoading: Boolean = true,
) : ApplianceRemoval(), DeviceQueryScreen {
    val screenType = SetupStep.RECONNECTING_TO_HOME_WIFI
    override fun stateIdentifier() = screenType
    override fun isSwipeDismissible(): Boolean = true
    override fun shouldShowCloseDialog(): Boolean = isBackDisabled

    companion object {
        /**
         * This is fixed at true, so this screen always requests the close dialog, unlike screens
         * that take the flag as a parameter.
         */
        private val isBackDisabled = true
    }
}
