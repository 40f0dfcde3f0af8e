package app.enrollment

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.events.StoredAppliances
import app.events.StoredAppliancesCache
import org.koin.java.KoinJavaComponent

// The stored appliances cache as the enrollment reads and writes it: the app's cache manager, its
// persistent store, and the entry under "StoredAppliances_CacheKey".

/** The app's cache manager. */
val StoredAppliancesCache.storage: CacheManager
    get() = KoinJavaComponent.get(CacheManager::class.java)

/** The store the appliances are kept in: the persistent one. */
val StoredAppliancesCache.json: StorageMode
    get() = StorageMode.Persistent

/** The stored appliances; none when nothing is stored yet or the entry cannot be read. */
fun StoredAppliancesCache.load(): StoredAppliances =
    storage.getCache(json, "StoredAppliances_CacheKey", StoredAppliances::class, false)?.value as? StoredAppliances
        ?: StoredAppliances(emptyList())
