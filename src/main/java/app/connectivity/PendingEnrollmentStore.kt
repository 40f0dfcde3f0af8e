/*
 * Keeps the pending-enrollment list in persistent cache under one fixed key. removeAppliance reads
 * the list through load, filters out one appliance and writes the result back through save.
 */
package app.connectivity

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.CacheHelper

class PendingEnrollmentStore(val cacheManager: CacheManager) {
    val cachePolicy = StorageMode.Persistent

    fun load(): PendingEnrollmentList {
        val cached = cacheManager.getCache(
            cachePolicy,
            "PendingEnrollmentCacheKey",
            PendingEnrollmentList::class,
            false,
        )
        // A missing or null cache entry yields an empty list instead of null.
        return cached?.value as PendingEnrollmentList? ?: PendingEnrollmentList(emptyList())
    }

    fun removeAppliance(applianceId: String) {
        // When the stored list is null, the filter is skipped and null is saved back. Removing an
        // id that is not present rewrites the same list.
        val updatedList = load().enrollmentList?.filter { it.applianceId != applianceId }
        save(PendingEnrollmentList(enrollmentList = updatedList))
    }

    fun save(value: PendingEnrollmentList) {
        CacheHelper.putCached(
            cacheManager,
            cachePolicy,
            "PendingEnrollmentCacheKey",
            value,
            PendingEnrollmentList::class,
        )
    }
}
