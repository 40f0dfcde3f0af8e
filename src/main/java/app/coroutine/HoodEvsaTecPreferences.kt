/*
 * Persists the chosen ProductTier for each appliance in the cache's persistent store. The key ends
 * with the appliance id, and the tier is stored as its toString text and read back through
 * ProductTier.parse.
 */
package app.coroutine

import app.brightness.ProductTier
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

class HoodEvsaTecPreferences(private val preferences: CacheManager) {

    fun getHoodEvsaTecType(applianceId: String): ProductTier? {
        val evsaTecType = preferences.getCached<String>(StorageMode.Persistent, "HoodSelectedEvsaTecType_$applianceId")
        // No stored value yields null.
        return evsaTecType?.let { ProductTier.parse(it) }
    }

    fun setHoodEvsaTecType(applianceId: String, hoodEvsaTecType: ProductTier) {
        preferences.putCached(StorageMode.Persistent, "HoodSelectedEvsaTecType_$applianceId", hoodEvsaTecType.toString())
    }
}
