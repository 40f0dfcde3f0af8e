package app.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

/**
 * Receives the system's "scan results available" broadcast for [scanner] and reports the
 * networks that the scan found as its result.
 */
class ScanResultsReceiver(val scanner: WifiScanner) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        scanner.reportStatus(ThrottleResult.SUCCESS, wifiManager.scanResults, "")
    }
}
