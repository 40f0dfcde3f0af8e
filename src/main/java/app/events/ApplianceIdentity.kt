package app.events

import app.appliance.model.ApplianceType
import kotlinx.datetime.LocalDateTime

/**
 * One entry of the cached appliance list (see [ApplianceListSync]): the appliance's id and type,
 * when the cloud created it, when the cache entry was written and by which user, and whether the
 * appliance has been reported missing and waits to reappear ([isPending]).
 */
data class ApplianceIdentity(
    val applianceId: String,
    val applianceType: ApplianceType,
    val createdAt: LocalDateTime,
    val cacheItemCreatedAt: LocalDateTime,
    val userId: String,
    val isPending: Boolean,
) {
    /** When the cache entry was written, as the missing-appliance analytics event names it. */
    val cacheCreatedAt: LocalDateTime get() = cacheItemCreatedAt

    /** The user the cache entry was written for, as the missing-appliance analytics event names it. */
    val userIdAtCacheCreation: String get() = userId
}
