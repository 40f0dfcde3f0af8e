package app.events

import app.appliance.ApplianceGeneration
import app.appliance.model.ApplianceType
import kotlinx.serialization.Serializable

/**
 * An appliance set up from this phone, as the setup keeps it in the cache
 * ("StoredAppliances_CacheKey"): its id, how it connects, its type, name and firmware version.
 */
@Serializable
data class StoredAppliance(
    val id: String,
    val connectionMode: ApplianceGeneration?,
    val applianceType: ApplianceType?,
    val name: String?,
    val firmwareVersion: String?,
)

/** The appliances set up from this phone ([StoredAppliance]), as one cache entry. */
@Serializable
data class StoredAppliances(val appliances: List<StoredAppliance>)
