package provisioning.ecp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import util.hexStringToBytes

/**
 * A network the appliance found in its Wi-Fi scan: its hex-encoded [ssid], signal [rssi] and
 * security type ([sType]), the [decodedSSID] (the ssid's text, unless the appliance sends one) and
 * the [wifiStrength] (from the rssi, unless sent). The element names and order are fixed by
 * WifiNetworkSerializer.
 */
@Serializable(with = WifiNetworkSerializer::class)
data class WifiNetwork(
    val ssid: String? = null,
    val rssi: String? = null,
    val sType: String? = null,
    val decodedSSID: String? = ssid?.let { hexStringToBytes(it)?.let { bytes -> String(bytes) } },
    val wifiStrength: ItemStatus = ItemStatus.resolve(rssi),
    /** The access point's hardware address, where the scan gives one (the serializer reads none). */
    val bssid: String? = null,
) {
    /**
     * toString() with both forms of the network name replaced by "Empty" or "Not empty", so the
     * setup log does not carry it.
     */
    fun toLogString(): String {
        val masked = if (!decodedSSID.isNullOrEmpty() || !ssid.isNullOrEmpty()) "Not empty" else "Empty"
        return toString()
            .replace("ssid=$ssid", "ssid=$masked")
            .replace("decodedSSID=$decodedSSID", "decodedSSID=$masked")
    }

    companion object {
        /** Only the strength has its own serializer; the other elements are strings. */
        @OptIn(InternalSerializationApi::class)
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null,
            createSimpleEnumSerializer("app.home.product.SignalQuality", ItemStatus.values()),
        )
    }
}
