/*
 * Starts Wi-Fi scans and turns scan outcomes into UI events. A start request prepares the scanner
 * held by the repository, registers a receiver for scan-result broadcasts and asks the system
 * WifiManager to scan. The other events only emit: results become ScanResultsReady, and a failed
 * or throttled scan becomes ScanStopped.
 */
package wifi

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.appliance.ScopedRepositoryB
import app.connectivity.EnrolmentCallback
import app.connectivity.ScanResultsReceiver
import app.connectivity.ThrottleResult as ScanStatus
import app.connectivity.WifiScanner
import app.pairing.ScreenFactory
import app.setup.ScanResultsReady
import app.setup.ScanStopped
import kotlinx.coroutines.flow.FlowCollector
import wifi.state.ConnectivityChange
import wifi.state.ScanEvent
import wifi.state.ScanFailed
import wifi.state.ScanThrottled
import wifi.state.StartScan

class WifiScanStarter(
    private val request: ScanEvent,
    private val container: ScreenFactory
) {
    suspend fun start(collector: FlowCollector<Any>) {
        when (request) {
            is StartScan -> {
                val connection = container.localizerLazy.value as ScopedRepositoryB
                val scanner = connection.store
                val mobileNr = scanner.scanner as WifiScanner
                mobileNr.mobileCapabilityCount = false
                mobileNr.systemAttributeCount = EnrolmentCallback(scanner)
                val o = mobileNr.context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // The receiver is stored on the scanner and registered for
                // SCAN_RESULTS_AVAILABLE_ACTION before startScan is called, so results from this
                // scan can reach it.
                mobileNr.scanResultsReceiver = ScanResultsReceiver(mobileNr).also {
                    val i = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                    mobileNr.context?.registerReceiver(it, i)
                }
                // startScan returns false when the request is rejected; the scanner is then told
                // directly that the scan was throttled, with an empty result list.
                if (!o.startScan()) {
                    mobileNr.reportStatus(ScanStatus.THROTTLED, emptyList(), "Wifi scan throttled")
                }
            }
            is ConnectivityChange -> {
                collector.emit(ScanResultsReady(request.results))
            }
            is ScanFailed, is ScanThrottled -> {
                collector.emit(ScanStopped)
            }
        }
    }
}
