package wellbeing2

import kotlinx.serialization.Serializable

/**
 * One reading of an indoor air quality history: the [value] of one [property] ("PM2_5", "TVOC"
 * ...) over the period ending at [endDateTime] (ISO text).
 */
@Serializable(with = IaqDatapointPropertyEntitySerializer::class)
data class IaqDatapointPropertyEntity(
    val property: String,
    val value: Float,
    val endDateTime: String,
)
