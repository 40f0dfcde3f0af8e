/*
 * Routes Android network callbacks to one of three owners chosen by kind: 0 is a
 * WifiNetworkConnector that binds the process to the requested network and reports results, 1 is a
 * NetworkCallbackHolder that receives NetworkEvent values, and other kinds drive a
 * NetworkStateTracker. The owner is cast on each event, so a kind that does not match the owner's
 * type fails with ClassCastException.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import app.connectivity2.NetworkEvent
import app.terms.NetworkCallbackHolder

/**
 * [ConnectivityManager.NetworkCallback] shared by several owners; [kind] selects what [owner] is
 * and how each network event is handled.
 */
class NetworkCallbackAdapter(val kind: Int, val owner: Any) : ConnectivityManager.NetworkCallback() {

    override fun onLost(network: Network) {
        when(kind) {
            // The order matters: a disconnect is reported only if the connector was connected, the
            // process is unbound, the connector's own registered callback is removed, and only
            // then is the error reported.
            0 -> {
                super.onLost(network)
                val connector = owner as WifiNetworkConnector
                // Only notify if we were previously connected
                if (connector.connected) {
                    connector.callback?.invoke(OperationResult.DISCONNECTED, "")
                }
                // Binding to null returns the process to the default network, so traffic no longer
                // goes to the lost one.
                connector.connectivityManager?.bindProcessToNetwork(null)
                connector.networkCallback?.let { cb ->
                    try {
                        connector.connectivityManager?.unregisterNetworkCallback(cb)
                    } catch (e: Exception) {
                        // Continue with flow
                    }
                }
                connector.reportResult(
                    OperationResult.ERROR,
                    "Lost connection"
                )
            }
            1 -> {
                (owner as NetworkCallbackHolder).callback?.invoke(NetworkEvent.CurrentActiveNetworkLost)
            }
            else -> {
                Logger.get().debug(
                    NetworkStateTracker.TAG,
                    "Network connection lost"
                )
                // Any kind other than 0 and 1 arrives here, so its owner must be a
                // NetworkStateTracker.
                val tracker = owner as NetworkStateTracker
                tracker.setState(tracker.activeNetworkState)
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when(kind) {
            // Only kind 2 refreshes the tracker on capability changes; every other kind keeps the
            // default behaviour.
            2 -> {
                Logger.get().debug(
                    NetworkStateTracker.TAG,
                    "Network capabilities changed: $networkCapabilities"
                )
                val tracker = owner as NetworkStateTracker
                tracker.setState(tracker.activeNetworkState)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onAvailable(network: Network) {
        when(kind) {
            0 -> {
                super.onAvailable(network)
                val connector = owner as WifiNetworkConnector
                connector.network = network
                // The process is bound before success is reported, so work started on success
                // already uses this network.
                connector.connectivityManager?.bindProcessToNetwork(network)
                connector.reportResult(
                    OperationResult.SUCCESS,
                    ""
                )
            }
            1 -> {
                (owner as NetworkCallbackHolder).callback?.invoke(NetworkEvent.NewActiveNetworkAvailable)
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onUnavailable() {
        when(kind) {
            // For kind 0 this reports the failure when no network is delivered; the message does
            // not say which of the listed causes it was.
            0 -> {
                super.onUnavailable()
                (owner as WifiNetworkConnector).reportResult(
                    OperationResult.ERROR,
                    "Network is not available or wrong password or user canceled manually"
                )
            }
            else -> super.onUnavailable()
        }
    }
}
