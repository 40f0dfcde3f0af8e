/*
 * Deserializes one appliance entry, made of its id and the list of metric readings reported for
 * it.
 */
package app.socket2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppliancesDataEntity(
    @SerialName("ApplianceId")
    val applianceId: String,

    @SerialName("Metrics")
    val metrics: List<MetricsEntity>
)
