/*
 * Names one appliance id and whether its capabilities get decoded.
 */
package app.capabilities.cache

data class LoadFromCacheCapabilitiesParam(
    val applianceId: String,
    val shouldLoadCapabilities: Boolean,
)
