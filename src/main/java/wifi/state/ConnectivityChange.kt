package wifi.state

import android.net.wifi.ScanResult

/**
 * Wifi scan event: the results of a scan arrived through the scan results receiver; the scan
 * starter forwards them unchanged (see wifi.WifiScanStarter).
 */
class ConnectivityChange(val results: List<ScanResult>) : ScanEvent()
