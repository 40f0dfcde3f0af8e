package app.setup

import android.net.wifi.ScanResult

/** The event that the Wi-Fi scan found [results] (wifi.WifiScanStarter forwards them). */
data class ScanResultsReady(val results: List<ScanResult>)
