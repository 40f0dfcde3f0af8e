/*
 * Holds a timestamp string with cycle and eco-cycle counts. The secondary constructor, called by
 * CycleEntrySerializer, throws unless all three fields were present.
 */
package app.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CycleEntrySerializer::class)
data class CycleEntry(
    val timestamp: String?,
    val cycleAmount: Int?,
    val ecoCycles: Int?
) {
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, timestamp: String?, cycleAmount: Int?, ecoCycles: Int?) : this(timestamp, cycleAmount, ecoCycles) {
        // Mask 7 covers bits 0 to 2; a field present with a null value still counts as seen.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, CycleEntrySerializer.descriptor)
        }
    }
}
