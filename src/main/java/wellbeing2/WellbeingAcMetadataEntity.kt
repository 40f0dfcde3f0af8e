/*
 * Groups three optional AC metadata items, each defaulting to null when absent from input.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
data class WellbeingAcMetadataEntity(
    val startTime: WellbeingAcMetadataItemEntity? = null,
    val stopTime: WellbeingAcMetadataItemEntity? = null,
    val sleepMode: WellbeingAcMetadataItemEntity? = null
    )
