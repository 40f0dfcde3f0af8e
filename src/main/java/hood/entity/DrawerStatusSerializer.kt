/*
 * Reads and writes DrawerStatus as a structure of four optional Int elements, "default", "max",
 * "min" and "step", in that index order. serialize opens the structure, lets
 * DrawerStatus.writeSelf emit the elements against this descriptor, then closes it. deserialize
 * loops over the element indexes the decoder reports, keeps one local per element and a bit per
 * element seen, and hands both to the DrawerStatus constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and helpers are published but internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.makeNullable

internal object DrawerStatusSerializer : GeneratedSerializer<DrawerStatus> {
    /**
     * The count of 4 has to match the addElement calls. Marking every element optional means an
     * empty structure still decodes, with all four values left null and the mask at 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.DrawerStatus",
        generatedSerializer = this,
        elementsCount = 4
    ).apply {
        addElement("default", isOptional = true)
        addElement("max", isOptional = true)
        addElement("min", isOptional = true)
        addElement("step", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: DrawerStatus
    ) {
        val output = encoder.beginStructure(descriptor)
        // writeSelf receives the already-opened output, so it must not begin or end the structure
        // itself.
        DrawerStatus.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * The element serializers come from DrawerStatus.childSerializers, positions 0 to 3, each
     * passed through makeNullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DrawerStatus.childSerializers
        return arrayOf(serializers[0].makeNullable(), serializers[1].makeNullable(), serializers[2].makeNullable(), serializers[3].makeNullable())
    }

    override fun deserialize(decoder: Decoder): DrawerStatus {
        val composite = decoder.beginStructure(descriptor)
        val serializers = DrawerStatus.childSerializers
        var field0 = null as Int?
        var field1 = null as Int?
        var field2 = null as Int?
        var field3 = null as Int?
        var loop = true
        // Presence mask: element 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8. For example, with
        // "default" and "min" in the input, the mask ends at 0x5.
        var index = 0x0
        while (loop) {
            // The loop runs until the decoder reports DECODE_DONE. Elements may arrive in any
            // order, and any index above 3 ends decoding with UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    field0 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field0 as Int?) as Int?
                    index = (index or 0x1)
                }
                1 -> {
                    field1 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field1 as Int?) as Int?
                    index = (index or 0x2)
                }
                2 -> {
                    field2 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field2 as Int?) as Int?
                    index = (index or 0x4)
                }
                3 -> {
                    field3 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field3 as Int?) as Int?
                    index = (index or 0x8)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The constructor receives the presence mask ahead of the four values.
        return DrawerStatus(index, field0, field1, field2, field3)
    }
}
