package wifi

import app.appliance.Appliance
import app.connectivity2.CacheManager
import org.koin.core.context.GlobalContext

/**
 * The storage that the Wi-Fi setup keeps the appliance's saved network in (SavedWifiCacheWriter):
 * the app's cache manager.
 */
internal val Appliance.context: CacheManager
    get() = GlobalContext.get().get()
