package wifi

import app.appliance.ScopedRepositoryB
import app.connectivity.WifiScanner
import app.ui10.AppContextHolder
import java.util.WeakHashMap

/**
 * The Wi-Fi scanning side of one setup connection ([ScopedRepositoryB]): its [scanner], made on
 * first use with the application's context and kept as long as the connection lives.
 */
class WifiScanStore(val scanner: WifiScanner)

private val scanStores = WeakHashMap<ScopedRepositoryB, WifiScanStore>()

/** The scanning side of this setup connection (one per connection). */
internal val ScopedRepositoryB.store: WifiScanStore
    get() = synchronized(scanStores) {
        scanStores.getOrPut(this) { WifiScanStore(WifiScanner().apply { context = AppContextHolder.oneApp }) }
    }
