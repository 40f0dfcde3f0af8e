/*
 * Builds wifi network info named after the given SSID, or else the appliance name, and returns
 * null when neither exists.
 */
package app.setup3

import app.screens2.getApplianceName
import app.setup2.SetupState
import wifi.state.WifiNetworkInfo

object SetupStateMapper {
    fun createInfo(state: SetupState, ssid: String? = null): WifiNetworkInfo? {

        val applianceName = ssid ?: state.getApplianceName() ?: return null

        return WifiNetworkInfo(applianceName)
    }
}
