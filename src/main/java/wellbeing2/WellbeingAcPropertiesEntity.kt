package wellbeing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WellbeingAcPropertiesEntity(
    @property:SerialName(value = "reported") val reported: WellbeingAcReported?,
    val legacyAcMetadata: WellbeingLegacyAcMetadataEntity? = null,
) {
    /**
     * Lets callers build the entity from reported data alone, leaving legacyAcMetadata null.
     */
    constructor(reported: WellbeingAcReported?) : this(
        reported = reported,
        legacyAcMetadata = null
    )

    /**
     * The form WellbeingAcPropertiesEntitySerializer builds it in: [seen] flags the elements read;
     * both are optional and null when absent.
     */
    constructor(seen: Int, reported: WellbeingAcReported?, legacyAcMetadata: WellbeingLegacyAcMetadataEntity?) : this(
        reported = reported,
        legacyAcMetadata = if (seen and 2 != 0) legacyAcMetadata else null,
    )
}
