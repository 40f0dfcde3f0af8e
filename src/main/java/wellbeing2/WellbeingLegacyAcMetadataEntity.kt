/*
 * Groups the optional start, stop and sleep-mode items of legacy metadata, each null by default.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
data class WellbeingLegacyAcMetadataEntity(
    val startTime: WellbeingLegacyAcMetadataItemEntity? = null,
    val stopTime: WellbeingLegacyAcMetadataItemEntity? = null,
    val sleepMode: WellbeingLegacyAcMetadataItemEntity? = null,
)
