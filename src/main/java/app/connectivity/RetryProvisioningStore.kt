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

    /** The cache manager the retry-provisioning entry is kept in. */
    val storage: CacheManager get() = cacheManager

    /** The storage the entry is kept in (persistent), under the names its writers give it. */
    val format: StorageMode get() = cacheType
    val scope: StorageMode get() = cacheType

    /** The cached closed provisionings (empty when none are cached). */
    val closedProvisions: ClosedProvisions get() = getRetryProvisioning()

    fun getRetryProvisioning(): ClosedProvisions {
        return cacheManager.getCache(
            cacheType = cacheType,
            key = "RETRY_PROVISIONING_CACHE_KEY",
            valueClass = ClosedProvisions::class,
            false
        )?.value as ClosedProvisions? ?: ClosedProvisions()
    }
}
