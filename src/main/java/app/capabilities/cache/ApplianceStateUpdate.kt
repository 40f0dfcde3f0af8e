package app.capabilities.cache

import kotlinx.serialization.Serializable

/**
 * The capabilities that CapabilitiesRepository keeps in the persistent cache (under
 * StoreSettings.CAPABILITIES_REPO_CACHE_KEY): one entry per appliance.
 */
@Serializable
data class ApplianceStateUpdate(
    val items: List<CapabilitiesCacheEntry> = emptyList(),
)

/** One appliance's capabilities document as the raw JSON text that the API answered. */
@Serializable
data class CapabilitiesCacheEntry(
    val applianceId: String,
    val capabilitiesMap: String,
)
