package wifi

import app.appliance.ScopedRepositoryB
import app.connectivity.EnrolmentProviderRepository
import app.connectivity.WifiScanner
import app.ui10.AppContextHolder
import java.util.WeakHashMap

/**
 * The Wi-Fi scanning side of one setup connection ([ScopedRepositoryB]): its [scanner], made on
 * first use with the application's context and kept as long as the connection lives.
 */
class WifiScanStore(val scanner: WifiScanner) {
    /** The setup connection's repository, whose client hears the scan's outcome; set when the store is made. */
    var repository: EnrolmentProviderRepository? = null

    /** The network the user chose for the appliance; null until one is saved. */
    var savedNetwork: DiscoveredNetwork? = null
        private set

    /** Keeps [network] as the one the appliance is to join. */
    fun save(network: DiscoveredNetwork) {
        savedNetwork = network
    }
}

private val scanStores = WeakHashMap<ScopedRepositoryB, WifiScanStore>()

/** The scanning side of this setup connection (one per connection). */
internal val ScopedRepositoryB.store: WifiScanStore
    get() = synchronized(scanStores) {
        scanStores.getOrPut(this) {
            WifiScanStore(WifiScanner().apply { context = AppContextHolder.oneApp }).also { it.repository = repository }
        }
    }
