/*
 * Serializable per-appliance OTA state: a postponed flag and accepted updates, both defaulted.
 */
package ota.cache

import kotlinx.serialization.Serializable
import ota.PendingUpdates

@Serializable
data class OTAApplianceCacheEntity(
    val updateWasPostponed: Boolean = false,
    val acceptedUpdates: PendingUpdates = PendingUpdates()
)
