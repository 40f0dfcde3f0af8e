package wellbeing2

import kotlinx.serialization.Serializable

/** The period an indoor air quality history covers, from [start] to [end] (ISO text). */
@Serializable(with = IaqRangeSerializer::class)
data class IaqRange(
    val start: String,
    val end: String,
)
