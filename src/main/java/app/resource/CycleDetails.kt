/*
 * Holds a cycle's start and end times, energy and water figures, programUID and options.
 * CycleDetailsSerializer builds it through the secondary constructor, which checks a bit mask of
 * the fields the decoder saw before keeping a decoded cycleId.
 */
package app.resource

import app.animation2.HashUtils
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CycleDetailsSerializer::class)
data class CycleDetails(
    val startTime: InstantWrapper?,
    val endTime: InstantWrapper?,
    val energyConsumption: Float?,
    val waterConsumption: Float?,
    val programUID: String?,
    val options: Map<String, Any>?,
) {
    // Derived from programUID and startTime unless a decoded value replaces it; not part of equality.
    var cycleId: String? = if (programUID != null) HashUtils.concat(programUID, startTime?.toString()) else null
        /**
         * Only the secondary constructor reassigns it. After construction it keeps either the
         * derived value or the decoded one.
         */
        private set

    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        startTime: InstantWrapper?,
        endTime: InstantWrapper?,
        energyConsumption: Float?,
        waterConsumption: Float?,
        programUID: String?,
        options: Map<String, Any>?,
        cycleId: String?,
    ) : this(startTime, endTime, energyConsumption, waterConsumption, programUID, options) {
        // Bits 0 to 5 (mask 63) mark the six fields before cycleId. For example, seen = 31 lacks
        // options, 31 and 63 = 31, so decoding fails.
        if ((seen and 63) != 63) {
            throwMissingFieldException(seen, 63, CycleDetailsSerializer.descriptor)
        }
        // Bit 6 (value 64) is set only when cycleId was read; otherwise the value derived in the
        // primary constructor stays.
        if ((seen and 64) != 0) {
            this.cycleId = cycleId
        }
    }

    /**
     * Slots match the seven element indices, and only index 5 is filled; the serializer's !!
     * relies on this.
     */
    companion object {
        // Element serializers that are not built in, by element index.
        @JvmField
        val childSerializers: Array<KSerializer<Map<String, Any>>?> =
            arrayOf(null, null, null, null, null, OptionsMapSerializer(6), null)
    }
}
