/*
 * Serializable pair of a nullable reported section and optional metadata stored under the wire
 * name "metadata"; the metadata getter has no backing field and adds no serialized element.
 */
package wellbeing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class WellbeingDehumidifierProperties(
    val reported: WellbeingDehumidifierReported?,
    @SerialName("metadata") val legacyDehumidifierMetadata: WellbeingLegacyDehumidifierMetadataEntity? = null,
) {
    /** The legacy start/stop metadata, under its wire name. */
    val metadata: WellbeingLegacyDehumidifierMetadataEntity?
        get() = legacyDehumidifierMetadata
}
