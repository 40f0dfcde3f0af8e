package wellbeing2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException

/**
 * The reported value has no default, so the key must be present in the input, but it may be null.
 */
@Serializable
data class WellbeingAirPurifierProperties(
    val reported: WellbeingAirPurifierReported?
) {
    /** Builds the properties as the hand-written serializer decodes them: the seen-fields mask, then the reported block. */
    constructor(seen: Int, reported: WellbeingAirPurifierReported?) : this(
        if ((seen and 1) == 0) throw SerializationException("Field 'reported' is required, but it was missing") else reported
    )

    companion object
}
