/*
 * Serializable timing record for a cached value: write and access times in epoch seconds, with
 * optional expiry spans after each.
 */
package app.connectivity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.core.service.CacheInfo")
data class CacheInfo(
    val valueQualifiedName: String,
    val writeEpochSecs: Long,
    val expireAfterWriteSecs: Long?,
    val accessEpochSecs: Long?,
    val expireAfterAccessSecs: Long?
) {
    /**
     * Returns a copy with only the access time replaced; passing null clears it.
     */
    fun copyWithAccessEpochSecs(epochSecs: Long?): CacheInfo {
        return copy(accessEpochSecs = epochSecs)
    }
}
