package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/**
 * The state of a Wi-Fi scan and of the connection made from it: the system services it uses, the
 * network callback it registered, whether the scan has stopped, and the networks it found, bound
 * or requested.
 */
class WifiScanner {
    var context: Context? = null
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** True once the scan has stopped; a pending wait then leaves the network callback in place. */
    var scanStopped: Boolean = false

    /** Whether a disconnection of the appliance's network is being listened for. */
    var listening: Boolean = false
    var mobileCapabilityCount: Boolean = false
    var availableNetwork: Network? = null
    var boundNetwork: Network? = null

    /** The networks requested so far, newest last. */
    val requestNetwork: MutableList<Network> = mutableListOf()

    /** Where the running scan reports its outcome; null while no scan was started. */
    var systemAttributeCount: EnrolmentCallback? = null

    /** The receiver of the scan results that the running scan registered; null before a scan. */
    var scanResultsReceiver: ScanResultsReceiver? = null

    /** Reports the scan's outcome ([status], the [networks] found and a [message]) to its callback. */
    fun reportStatus(status: ThrottleResult, networks: List<Any?>, message: String) {
        systemAttributeCount?.onResult(status, networks, message)
    }

    /** Writes [message] to the log at [level]. */
    fun log(level: FeatureToggleUserSerializer, message: String) {
        when (level) {
            FeatureToggleUserSerializer.ERROR -> Log.e(TAG, message)
        }
    }

    private companion object {
        const val TAG = "WifiScanner"
    }
}
