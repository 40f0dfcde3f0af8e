package wellbeing2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The reported block of a Wellbeing air purifier, as its properties and telemetry carry it: the
 * value that the purifier reports.
 */
@Serializable
data class WellbeingAirPurifierReported(
    val value: String? = null,
)

/** The serializer of [WellbeingAirPurifierReported], under the name that the entity serializers give it. */
val WellbeingAirPurifierReportedSerializer: KSerializer<WellbeingAirPurifierReported> = WellbeingAirPurifierReported.serializer()
