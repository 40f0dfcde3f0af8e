package app.appliance

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.loader.ListLoader
import app.model4.PersistentProvisioningAppliances

class ApplianceListLoader constructor(private val cacheManager: CacheManager) : ListLoader {

    override fun listAppliances(): List<Appliance>? {
        // Appliances not flagged updatable are dropped; null means no cache could be read, while
        // an empty list means a cache was found but nothing qualified.
        return loadCachedState()?.updatableAppliances
            ?.filter { it.isUpdatable }
            ?.map { it.toItem() }
    }

    // Reads the provisioning appliances cache and falls back to the legacy inbox cache.
    private fun loadCachedState(): PersistentProvisioningAppliances? {
        // Provisioning appliances cache
        (cacheManager.getCache(StorageMode.Persistent, "PROVISIONING_APPLIANCES_KEY", PersistentProvisioningAppliances::class, false)?.value as? PersistentProvisioningAppliances)?.let {
            // The provisioning cache wins whenever it holds a value, even if the legacy cache
            // holds one too.
            return it
        }

        // Legacy inbox cache
        (cacheManager.getCache(StorageMode.Persistent, "INBOX_CACHE_KEY", Inbox::class, false)?.value as? Inbox)?.let {
            // The legacy inbox shape is rebuilt into the provisioning type so callers see a single
            // format whichever cache was read.
            return PersistentProvisioningAppliances(
                hiddenAppliances = it.hiddenAppliances,
                updatableAppliances = it.updatableAppliances
            )
        }

        // If neither storage is available, we return null.
        return null
    }
}
