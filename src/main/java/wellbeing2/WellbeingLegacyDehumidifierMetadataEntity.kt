/*
 * Optional start and stop metadata items for a legacy dehumidifier, both defaulting to null.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
data class WellbeingLegacyDehumidifierMetadataEntity(
    val startTime: WellbeingLegacyAcMetadataItemEntity? = null,
    val stopTime: WellbeingLegacyAcMetadataItemEntity? = null,
)
