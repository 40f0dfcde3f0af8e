/*
 * Reads and writes CycleEntry as a three-element structure of nullable fields. Decoding collects
 * values by element index and sets one bit per element read. It then lets the CycleEntry secondary
 * constructor reject input missing any field. Encoding writes all three elements in index order,
 * nulls included.
 */
package app.resource

import app.screens2.CheckoutScreens2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CycleEntrySerializer : GeneratedSerializer<CycleEntry> {
    /**
     * Element order fixes the indices 0 to 2 used by both deserialize and serialize; none is
     * optional, so all three are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.CycleEntry",
        this,
        3
    ).apply {
        addElement("timestamp", false)
        addElement("cycleAmount", false)
        addElement("ecoCycles", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CheckoutScreens2.makeNullable(String.serializer()),
            CheckoutScreens2.makeNullable(Int.serializer()),
            CheckoutScreens2.makeNullable(Int.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): CycleEntry {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var timestamp: String? = null
        var cycleAmount: Int? = null
        var ecoCycles: Int? = null
        var active = true
        var seen = 0
        while (active) {
            // -1 ends the loop when the decoder has no more elements; any other unexpected index
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> active = false
                0 -> {
                    timestamp = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), timestamp)
                    // timestamp sets bit 1, cycleAmount 2 and ecoCycles 4, so with all three read
                    // seen is 7.
                    seen = seen or 1
                }
                1 -> {
                    cycleAmount = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), cycleAmount)
                    seen = seen or 2
                }
                2 -> {
                    ecoCycles = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), ecoCycles)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input with only timestamp and ecoCycles gives seen = 5; 5 and 7 is 5, not
        // 7, so construction throws.
        return CycleEntry(seen, timestamp, cycleAmount, ecoCycles)
    }

    override fun serialize(encoder: Encoder, value: CycleEntry) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.timestamp)
        output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.cycleAmount)
        output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.ecoCycles)
        output.endStructure(descriptor)
    }
}
