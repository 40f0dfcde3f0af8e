package app.error2

import app.screens2.HexAndTableUtils
import kotlinx.serialization.Serializable
import app.home.product.SignalQuality as WifiStrength

/**
 * Scan result whose ssid is hex; encodedSsid is null when ssid is null or unparsable.
 */
@Serializable
data class WifiNetwork(
    val ssid: String? = null,
    val rssi: Int? = null,
    val auth: String? = null
) : app.appliance.model2.ListItem {
    // ssid arrives hex-encoded
    val encodedSsid: String? = this.ssid?.let { HexAndTableUtils.hexStringToBytes(it)?.decodeToString() }
    /**
     * Derived from rssi at construction; a null rssi is still passed to fromRssi.
     */
    val strength: WifiStrength = WifiStrength.fromRssi(this.rssi)

    /** The network's name as the setup's network list shows it (its decoded name, "" where none). */
    override val label: String get() = encodedSsid ?: ""

}
