package app.home.event

import kotlinx.serialization.Serializable

/**
 * The persistent cache entry behind the home list's rearrange hint: the ids of the appliances
 * for which the hint was already shown, so each appliance sees it only once. Stored as JSON
 * through CacheManager under "RearrangeSnackBarCacheKey".
 */
@Serializable
data class RearrangeCacheEntry(
    val applianceIds: List<String>,
)
