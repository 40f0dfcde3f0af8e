package wellbeing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No default values, so decoding fails when applianceId, view, range or properties is absent from
 * the input.
 */
@Serializable
data class ECPIndoorAirQualityEntity(
    @property:SerialName(value = "applianceId") val applianceId: String,
    @property:SerialName(value = "view") val view: String,
    @property:SerialName(value = "range") val range: ECPIaqRange,
    @property:SerialName(value = "properties") val propertyDataPoints: List<ApplianceRemoval>
)
