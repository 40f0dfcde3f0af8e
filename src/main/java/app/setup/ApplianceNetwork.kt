/*
 * Holds a Wi-Fi network's SSID, optional category key and icon name.
 */
package app.setup

import app.api.TextKey

internal data class ApplianceNetwork(
    @JvmField val ssid: String,
    val category: TextKey?,
    val icon: String = "iconWifiMax"
)
