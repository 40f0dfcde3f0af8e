package app.error2

import app.home.product.SignalQuality

/**
 * The strength of a scanned network from its [rssi] in dBm, in the four steps of Android's own
 * Wi-Fi signal levels (-55, -66, -77, -88); no rssi, or one below them all, gives None.
 */
fun SignalQuality.Companion.fromRssi(rssi: Int?): SignalQuality = when {
    rssi == null -> SignalQuality.None
    rssi >= -55 -> SignalQuality.Excellent
    rssi >= -66 -> SignalQuality.Good
    rssi >= -77 -> SignalQuality.Fair
    rssi >= -88 -> SignalQuality.Weak
    else -> SignalQuality.None
}
