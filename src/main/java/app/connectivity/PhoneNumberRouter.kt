/*
 * Waits four seconds, then unregisters the owner's network callback if the scan has not been
 * stopped, and finally logs that the wifi network was not found.
 */
package app.connectivity

import kotlinx.coroutines.delay

public class PhoneNumberRouter(private val owner: WifiScanner) {
    suspend operator fun invoke() {
        delay(4000)
        if (!owner.scanStopped) {
            owner.networkCallback?.let {
                owner.connectivityManager?.let { connectivityManager ->
                    try {
                        // Unregistering a callback that is not registered throws, so that
                        // exception is ignored here.
                        connectivityManager.unregisterNetworkCallback(it)
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }
        owner.log(FeatureToggleUserSerializer.ERROR, "Looks like the wifi was not found")
    }
}
