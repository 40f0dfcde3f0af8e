package app.connectivity

import android.content.Context
import android.net.wifi.WifiManager
import app.ui10.AppContextHolder

/** The phone's own Wi-Fi connection, as the provisioning screens read it. */
class PhoneWifiState {

    /** The name of the Wi-Fi network the phone is connected to, without quotes; null when none is known. */
    @Suppress("DEPRECATION")
    fun getWifiSsid(): String? {
        val context = AppContextHolder.context ?: return null
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        val ssid = wifiManager.connectionInfo?.ssid ?: return null
        // Android reports an unknown network as "<unknown ssid>".
        if (ssid == "<unknown ssid>") return null
        return ssid.removePrefix("\"").removeSuffix("\"")
    }
}
