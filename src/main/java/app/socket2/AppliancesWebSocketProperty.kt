/*
 * Holds a single appliance id, serialized under its default key name "applianceId".
 */
package app.socket2

import kotlinx.serialization.Serializable

@Serializable
data class AppliancesWebSocketProperty(
    val applianceId: String
)
