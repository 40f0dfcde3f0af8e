package app.connectivity2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Listens to the default network of the phone: a new network reports
 * [NetworkEvent.NewActiveNetworkAvailable], the loss of the current one
 * [NetworkEvent.CurrentActiveNetworkLost]. At most one listener is registered at a time.
 */
class NetworkCallbackHolder : KoinComponent {
    private var callback: ConnectivityManager.NetworkCallback? = null

    private fun connectivityManager(): ConnectivityManager? =
        get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun register(onChange: (NetworkEvent) -> Unit) {
        unregister()
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                onChange(NetworkEvent.NewActiveNetworkAvailable)
            }

            override fun onLost(network: Network) {
                onChange(NetworkEvent.CurrentActiveNetworkLost)
            }
        }
        connectivityManager()?.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }

    fun unregister() {
        val networkCallback = callback ?: return
        callback = null
        try {
            connectivityManager()?.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // not registered any more
        }
    }
}
