package wellbeing2

import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.Serializable

/**
 * One "$metadata" entry of an air conditioner's reported state: when that property last changed.
 * WellbeingAcMetadataItemEntitySerializer builds it empty and then sets [lastUpdated].
 */
@Serializable(with = WellbeingAcMetadataItemEntitySerializer::class)
data class WellbeingAcMetadataItemEntity(
    var lastUpdated: DateTimeValue? = null,
)
