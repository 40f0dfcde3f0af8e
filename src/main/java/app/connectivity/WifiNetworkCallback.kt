package app.connectivity

import android.net.ConnectivityManager
import android.net.Network

/**
 * The network callback of [WifiConnector.connectWifi] (kind 0, the only kind built): binds the
 * process to the appliance's Wi-Fi network once it is available and reports the outcome of the
 * connection to the connector.
 */
class WifiNetworkCallback(
    val kind: Int,
    private val connector: WifiConnector,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        connector.wifiNetwork = network
        // All process traffic is routed through this network until it is unbound.
        connector.connectivityManager?.bindProcessToNetwork(network)
        connector.finishConnection(OperationResult.SUCCESS, "")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        connector.finishConnection(
            OperationResult.ERROR,
            "Network is not available or wrong password or user canceled manually"
        )
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (connector.wifiNetwork == network) {
            connector.wifiNetwork = null
            connector.connectivityManager?.bindProcessToNetwork(null)
            connector.finishConnection(OperationResult.DISCONNECTED, "")
        }
    }
}
