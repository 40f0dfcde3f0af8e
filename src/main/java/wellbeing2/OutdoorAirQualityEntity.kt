package wellbeing2

import kotlinx.serialization.Serializable

/**
 * Holds the outdoor air quality readings as a list of property entries.
 */
@Serializable
internal data class OutdoorAirQualityEntity(
    val oaq: List<ECPIaqPropertyTypesEntity>
)
