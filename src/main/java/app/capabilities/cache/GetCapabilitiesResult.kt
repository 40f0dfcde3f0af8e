/*
 * Pairs decoded capabilities with the raw JSON they came from.
 */
package app.capabilities.cache

import app.capabilities.Capabilities

data class GetCapabilitiesResult(
    val parsedCapabilities: Capabilities,
    val stringCapabilitiesMap: String,
)
