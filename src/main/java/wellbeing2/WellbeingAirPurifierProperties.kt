package wellbeing2

import kotlinx.serialization.Serializable

/**
 * The reported value has no default, so the key must be present in the input, but it may be null.
 */
@Serializable
data class WellbeingAirPurifierProperties(
    val reported: WellbeingAirPurifierReported?
) {
    /** Builds the properties as the hand-written serializer decodes them: the seen-fields mask, then the reported block. */
    constructor(seen: Int, reported: WellbeingAirPurifierReported?) : this(reported)

    companion object
}
