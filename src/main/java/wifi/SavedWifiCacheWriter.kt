/*
 * Stores the shared saved-Wi-Fi cache under a fixed key in secure storage, using the context of
 * the appliance taken from the factory's lazy value.
 */
package wifi

import app.appliance.Appliance
import app.connection.SavedWifiCache
import app.pairing.ScreenFactory
import app.connectivity2.StorageMode
import app.ui10.CacheHelper

class SavedWifiCacheWriter(
    private val container: ScreenFactory,
    private val cache: SavedWifiCache
) {
    suspend fun write() {
        val appliance = container.localizerLazy.value as Appliance
        CacheHelper.putCached(appliance.context, StorageMode.Secure, "SAVED_WIFI_CACHE_KEY", cache, SavedWifiCache::class)
    }
}
