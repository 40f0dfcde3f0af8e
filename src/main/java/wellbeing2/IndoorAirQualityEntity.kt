/*
 * Holds one appliance's indoor air quality snapshot: aggregate level, range, metadata and
 * datapoints.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
data class IndoorAirQualityEntity(
    val applianceId: String,
    val aggregateLevel: String,
    val range: IaqRange,
    val metaData: IaqMetaDataEntity,
    val datapoints: List<IaqDatapointEntity>
)
