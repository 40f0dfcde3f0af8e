package app.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

/**
 * Receives the end of a Wi-Fi scan and hands the Wi-Fi networks to the connector; a scan whose
 * results were not updated was throttled by the system.
 */
class WifiNetworksReceiver(
    private val connector: WifiConnector,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val updated = intent?.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) == true
        if (updated) {
            connector.finishWithNetworks(ThrottleResult.SUCCESS, connector.getWifiNetworks())
        } else {
            connector.finishWithNetworks(ThrottleResult.THROTTLED)
        }
    }
}
