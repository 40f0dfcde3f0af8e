package app.connectivity

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.CacheHelper
import kotlinx.serialization.Serializable

// The pending enrollments in the shape that app.errorreport.ApplianceErrorReporter writes
// (PendingEnrollmentData and PendingEnrollmentList keep the shape of the start's path).

/** An appliance whose enrollment is pending: its id, its name and when it was stored (UTC, ISO form). */
@Serializable
data class PendingEnrollmentData2(
    val applianceId: String,
    val applianceName: String,
    val timestamp: String,
)

/** The stored pending enrollments; null where none was stored. */
@Serializable
data class PendingEnrollmentList2(
    val applianceList: List<PendingEnrollmentData2>? = emptyList(),
)

/** The persistent store of [PendingEnrollmentList2], over the app's cache, as [PendingEnrollmentStore] keeps its list. */
class PendingEnrollmentStore2(val cacheManager: CacheManager) {
    val cachePolicy = StorageMode.Persistent

    fun load(): PendingEnrollmentList2 {
        val cached = cacheManager.getCache(cachePolicy, KEY, PendingEnrollmentList2::class, false)
        return cached?.value as PendingEnrollmentList2? ?: PendingEnrollmentList2(emptyList())
    }

    fun removeAppliance(applianceId: String) {
        save(PendingEnrollmentList2(load().applianceList?.filter { it.applianceId != applianceId }))
    }

    fun save(value: PendingEnrollmentList2) {
        CacheHelper.putCached(cacheManager, cachePolicy, KEY, value, PendingEnrollmentList2::class)
    }

    private companion object {
        const val KEY = "PendingEnrollmentCacheKey2"
    }
}
