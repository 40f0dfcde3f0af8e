/*
 * Fetches warranty details for a serial number from the repository and stores them in a persistent
 * cache for seven days under a key built from a fixed prefix and the serial. Any returned data is
 * cached first, whether or not the call succeeded. When the call fails with the no-warranty error
 * code, empty details dated today are written under the same key, replacing whatever was stored.
 */
package cn

import app.resume.WarrantyRepository
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import content.ContentType2
import app.license.WarrantyDetails
import app.ui10.CacheHelper
import app.ui11.DateTimeHelper
import kotlin.time.Duration.Companion.days

class WarrantyDetailLoader(
    private val repository: WarrantyRepository,
    val cache: CacheManager,
) {
    private val cacheTtl = 7.days
    val storageType = StorageMode.Persistent
    private val keyPrefix = "warranty_detail_"

    /**
     * Whatever data the response carries is cached before success is checked, so a failed response
     * that still has data is cached too.
     */
    suspend fun loadWarrantyDetail(serialNumber: String) {
        val response = repository.getWarrantDetails2(serialNumber)
        response.data?.let { data ->
            CacheHelper.putCached(cache, storageType, buildCacheKey(serialNumber), data, WarrantyDetails::class, cacheTtl)
        }
        if (!response.success) {
            // A failure without an error body returns without a fallback.
            val error = response.errorResponse ?: return
            if (error.code != ContentType2.NO_WARRANTY.code) return
            // For this error code, cache empty details dated now instead of the failed result
            val freeDetails = WarrantyDetails(
                serialNumber = serialNumber,
                purchaseDate = DateTimeHelper.toLocalDate(DateTimeHelper.now()),
                items = emptyList(),
                showWarrantyExpiredAlert = false,
            )
            // Same key as the first put, so this overwrites any data cached from this response.
            CacheHelper.putCached(cache, storageType, buildCacheKey(serialNumber), freeDetails, WarrantyDetails::class, cacheTtl)
        }
    }

    /**
     * For example, serial "ABC" gives "warranty_detail_ABC".
     */
    fun buildCacheKey(serialNumber: String) = "$keyPrefix$serialNumber"
}
