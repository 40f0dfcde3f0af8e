/*
 * Reads and writes MonthlySummary as a one-element structure whose only element is the item list,
 * using the ListSerializer stored in MonthlySummary.childSerializers. Decoding sets bit 1 when the
 * list is read. It passes that mask to the secondary constructor, which rejects input without the
 * list.
 */
package app.resource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MonthlySummarySerializer : GeneratedSerializer<MonthlySummary> {
    /**
     * The single element sits at index 0 and is not optional, so its bit is the whole required
     * mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.MonthlySummary",
        this,
        1
    ).apply {
        addElement("summaryItems", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MonthlySummary.childSerializers[0])
    }

    override fun deserialize(decoder: Decoder): MonthlySummary {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = MonthlySummary.childSerializers
        var seen = 0
        var summaryItems: List<MonthlySummaryItem>? = null
        var active = true
        while (active) {
            // The decoder returns -1 when done; any index other than 0 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> active = false
                0 -> {
                    // Unlike the fields of the other serializers, the list is read with the
                    // non-nullable call.
                    summaryItems = input.decodeSerializableElement(descriptor, 0, serializers[0], summaryItems)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // seen is 1 if summaryItems was read and 0 otherwise, in which case construction throws.
        return MonthlySummary(seen, summaryItems)
    }

    override fun serialize(encoder: Encoder, value: MonthlySummary) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = MonthlySummary.childSerializers
        // The list is written on every call, even when empty.
        output.encodeSerializableElement(descriptor, 0, serializers[0], value.summaryItems)
        output.endStructure(descriptor)
    }
}
