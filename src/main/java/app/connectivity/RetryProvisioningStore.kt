package app.connectivity

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.provisioning.redux.ClosedProvisions
import org.koin.core.component.KoinComponent

/**
 * Reads the retry-provisioning state from the persistent cache.
 */
class RetryProvisioningStore(private val cacheManager: CacheManager) : KoinComponent {

    private val cacheType = StorageMode.Persistent

    fun getRetryProvisioning(): ClosedProvisions {
        return cacheManager.getCache(
            cacheType = cacheType,
            key = "RETRY_PROVISIONING_CACHE_KEY",
            valueClass = ClosedProvisions::class,
            false
        )?.value as ClosedProvisions? ?: ClosedProvisions()
    }
}
